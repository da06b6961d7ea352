/*
 * Page state whose item count comes from a supplied function kept in Compose state, plus a saver
 * that stores index, offset and count for restoring.
 */
package unnamed

class CarouselItemState(index: Int, offset: Float, lazyCount: () -> Int) :
    PageState(offset = offset, index = index) {
    private val lazyCount by mutableStateOf(lazyCount)

    override fun count(): Int = lazyCount()

    companion object {

        // The offset is clamped to [-0.5, 0.5] when saved; restore rebuilds the count as a lambda
        // returning the saved number.
        val SAVER = listSaver<CarouselItemState, Any>(
            save = { listOf(it.index, it.offset.coerceIn(-0.5f, 0.5f), it.count()) },
            restore = {
                CarouselItemState(
                    index = it[0] as Int,
                    offset = it[1] as Float
                ) { it[2] as Int }
            }
        )
    }
}
