package unnamed

/**
 * Maps an item to a [ScrollOffset] made of the low 32 bits of its packed size minus its offset.
 *
 * Returns null if the item has no offset.
 */
object ScrollOffsetMapper: (Any?) -> ScrollOffset? {
    override fun invoke(p0: Any?): ScrollOffset? {
        return (p0 as DisposableTask).offsetOrNull()?.let {
            // Low 32 bits of 100 and an offset of 30 give 70. The second value is always 0.
            ScrollOffset((p0.packedSize and 0xffffffffL).toInt() - it.toInt(), 0)
        }
    }
}
