/*
 * Draws one row of a paged comment list as a Compose item lambda. It looks up the comment at the
 * row index and passes it to CommentItem with both action callbacks, the read-only flag and
 * whether the row is the last one; a null item draws nothing.
 */
package unnamed

import com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel

class CommentListItemRenderer(
    val pagingItems: LazyPagingItems<CommentsUiModel>,
    val onPrimaryAction: (CommentsUiModel) -> Unit,
    val onSecondaryAction: (CommentsUiModel) -> Unit,
    val isReadOnly: Boolean
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // If bits 48 hold no state for index, the composer is asked: a changed index adds 32, an
        // unchanged one adds 16.
        val effectiveChanged = if ((changed and 48) == 0) {
            changed or if (composer.changed(index)) 32 else 16
        } else {
            changed
        }
        // Skip the item when its inputs are unchanged and the composer allows skipping
        if ((effectiveChanged and 145) != 144 || !composer.skipping) {
            val item = pagingItems.a(index)
            if (item != null) {
                val isLastItem = index == pagingItems.itemCount - 1

                CommentItem(
                    item,
                    onPrimaryAction,
                    onSecondaryAction,
                    isLastItem,
                    isReadOnly,
                    composer,
                    0
                )
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
