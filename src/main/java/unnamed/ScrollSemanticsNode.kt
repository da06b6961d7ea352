/*
 * Semantics modifier node for a lazy scrolling list that exposes accessibility scroll data. It
 * reports the current and maximum offsets as an axis range on the list's orientation, the viewport
 * length minus content padding, and collection info. It also registers a scroll-to-index action
 * when scrolling is enabled. The callbacks are built once in init from the constructor values, and
 * applySemantics reads them each time semantics are collected.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.reflect.KProperty0
import kotlinx.coroutines.launch

private class ScrollSemanticsNode(
    private var itemsProvider: KProperty0<ItemList>,
    private var scrollState: LayoutAdapter,
    private var orientation: Orientation,
    private var isScrollable: Boolean,
) : Modifier.Node(), SemanticsModifierNode {
    /**
     * Auto-invalidation is off, so updating this node does not by itself refresh its semantics.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Assigned in init; its lambdas read scrollState on every call, so the range reports the
     * offsets current at that moment.
     */
    private lateinit var scrollAxisRange: ScrollAxisRange
    private var scrollToIndex: ((Int) -> Boolean)? = null
    private val scrollAction: LazyKindProvider = LazyKindProvider(this, 1)

    init {
        initScrollCallbacks()
    }

    private fun initScrollCallbacks() {
        scrollAxisRange = ScrollAxisRange(
            value = {
                scrollState.scrollOffset()
            },
            maxValue = {
                scrollState.maxScrollOffset()
            }
        )
        // Null when not scrollable, which makes applySemantics register no ScrollToIndex action.
        scrollToIndex = if (isScrollable) { index: Int ->
            val items = itemsProvider.invoke()
            // An index outside [0, itemCount) throws before any scroll is launched.
            require(index >= 0 && index < items.itemCount) {
                "Can't scroll to index $index, it is out of " +
                        "bounds [0, ${items.itemCount})"
            }
            // The scroll runs asynchronously in the node's coroutine scope, and true is returned
            // before it completes.
            coroutineScope.launch {
                scrollState.scrollToItem(index, 0)
            }
            true
        } else {
            null
        }
    }

    override fun applySemantics(r: ValueSetter) {
        SemanticsHelper.setTraversalGroup(r)
        r.setValue(SemanticsKeyHolder.IndexForKey, scrollAction)
        if (orientation == Orientation.Vertical) {
            SemanticsHelper.setVerticalScrollAxisRange(r, scrollAxisRange)
        } else {
            SemanticsHelper.setHorizontalScrollAxisRange(r, scrollAxisRange)
        }
        val scrollToIndex = scrollToIndex
        if (scrollToIndex != null) {
            r.setValue(SemanticsActionKeys.ScrollToIndex, AccessibilityAction(null, scrollToIndex))
        }
        // The reported viewport length excludes content padding.
        r.setValue(SemanticsActionKeys.GetScrollViewportLength, AccessibilityAction(null, FloatListAdder {
            (scrollState.viewportSize() - scrollState.contentPadding()).toFloat()
        }))

        r.setValue(SemanticsKeyHolder.CollectionInfo, scrollState.collectionInfo())
    }
}
