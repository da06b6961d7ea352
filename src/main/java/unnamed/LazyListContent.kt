/*
 * Fills a LazyListScope with items.b() entries whose keys come from wx1 over a new Mapper, each
 * drawn by CommentListItemRenderer with the top and bottom content and the selectable flag;
 * ItemSlotComposables.loadingItem is added when items.c().c is a cG1.b.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

class LazyListContent(
    private val items: qA1,
    private val topContent: Function1<Any?, Any?>,
    private val bottomContent: Function1<Any?, Any?>,
    val isSelectable: Boolean,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val itemCount = items.b()
        val keyMapper = Mapper()
        val itemKey = wx1(keyMapper, items)
        LazyListScope.b(
            scope,
            itemCount,
            itemKey,
            GY(
                true,
                1318415226,
                CommentListItemRenderer(items, topContent, bottomContent, isSelectable)
            ),
            4
        )
        // This slot is added after the item range, so it always comes last in the list.
        if (items.c().c is cG1.b) {
            scope.c(ItemSlotComposables.loadingItem)
        }
    }
}
