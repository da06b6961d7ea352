/*
 * Lays out a poll as lazy-list rows in a fixed order: a header, then, only when the option list is
 * non-null, a spacer, one row per option and another spacer, and finally a total-count footer.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollItem
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollOptionItem
import androidx.compose.runtime.internal.ComposableLambda

class PollOptionsBuilder(
    private val pollItem: PollItem,
    private val enabled: Boolean,
    private val selectedIds: Set<String>,
    private val onOptionSelected: (PollItem, PollOptionItem) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val poll = pollItem
        val headerContent = PollHeaderRow(poll)
        lazyListScope.item(content = ComposableLambda(true, 701900026, headerContent))
        val options = poll.pollOptionItems
        val isEnabled = enabled
        // A null option list skips the options and both spacers, but the header and footer are
        // still emitted; an empty list still adds both spacers with no rows between.
        if (options != null) {
            lazyListScope.item(content = PollListSingletons.Spacer24Item)
            val items = options.size
            val contentType = ItemAccessor(NullContentType, options)
            val optionContent = PollOptionList(options, isEnabled, poll, selectedIds, onOptionSelected, options)
            // Options get no keys, so rows are identified by position; the enabled flag and
            // selected ids go to every row.
            lazyListScope.items(
                count = items,
                key = null,
                contentType = contentType,
                itemContent = ComposableLambda(true, -632812321, optionContent)
            )

            lazyListScope.item(content = PollListSingletons.Spacer16Item)
        }
        val footerContent = PollTotalCountRow(isEnabled, poll)
        lazyListScope.item(content = ComposableLambda(true, 657388657, footerContent))
    }
}
