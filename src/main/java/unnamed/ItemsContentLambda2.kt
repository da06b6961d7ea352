/*
 * When the changed flags and the composer allow skipping, the item's group is skipped; otherwise
 * ListItemContent.draw runs with null and 0.
 */
package unnamed

object ItemsContentLambda2 : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x81) == 128 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            ListItemContent.draw(null, composer, 0)
        }
    }
}
