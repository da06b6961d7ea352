/*
 * Lays out one entry per item by giving the content host the item count, an index-keyed lambda
 * over the list, and a composable item renderer that receives the items, the view model, the
 * action callback and the colors state.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class ListContentLambda2(
    private val items: List<Any>,
    private val actions: DashboardSharedWithMeViewModel,
    private val theme: TrainingActionCallback,
    private val colors: MutableState3
) : (ContentHost) -> Unit {
    override fun invoke(contentHost: ContentHost) {
        val allItems = items
        val callback = actions
        val themeCallback = theme
        val colorsState = colors
        contentHost.layoutContent(allItems.size,
            null,
            ItemIndexLambda(SelectionRangeProvider.NOOP_PROVIDER, allItems),
            ComposableLambda(true, -632812321, ConversationItemContent(allItems, callback, themeCallback, colorsState)))
    }
}
