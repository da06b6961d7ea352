/*
 * Draws a provider card placeholder for each lazy list item.
 */
package unnamed

class ItemsLambda : (LazyItemContext, Int, MutableSession, Int) -> Unit {
    override fun invoke(
        itemsIndexed: LazyItemContext,
        index: Int,
        composer: MutableSession,
        changed: Int
    ) {
        // Skips only when the composer is skipping and changed masked with 0x81 equals 128; for
        // example 128 skips, but 129 masks to 129 and draws.
        if ((changed and 0x81) == 128 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            ProviderCardPlaceholder.show(composer, 0)
        }
    }

    companion object {
        @JvmField
        val instance = ItemsLambda()
    }
}
