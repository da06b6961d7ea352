/*
 * One Function1 serves three callbacks, chosen by kind when it is built. Kind 0 treats target as a
 * String and sets it as the semantics description. Kind 1 treats target as the navigation fragment
 * and syncs its pager, page label and arrow buttons to a settled page. Any other kind forwards
 * only ForwardEvent to target as a function. The casts do not check kind, so the argument and
 * target types must match the kind chosen.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.view.isInvisible
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.pathway.SmartCardNavigationFragment

/**
 * Shared callback whose behaviour depends on [kind]: semantics text, pager page change,
 * or forwarding of UI events to [target].
 */
internal class SmartCardNavigationHandler(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            KIND_SEMANTIC_FEEDBACK -> {
                val receiver = p1 as SemanticsPropertyReceiver
                SemanticsHelper.setDescription(receiver, target as String)
            }
            KIND_PAGER_SETTLED -> {
                val position = p1 as Int
                val host = target as SmartCardNavigationFragment
                val b = host.binding
                b.viewPager.setCurrentItem(position, false)
                // A null page count falls back to 0.
                val pageCount = (host.viewModel.totalPages.value as Int?) ?: 0
                b.pageIndicator.text = host.getString(
                    R.string.res_page_indicator_format,
                    position + 1,
                    pageCount
                )
                // Example: with 5 pages at position 4, the indicator gets 5 and 5, the previous
                // button stays visible and the next button is hidden. With 0 pages the next button
                // is never hidden.
                b.previousButton.isInvisible = position == 0
                b.nextButton.isInvisible = position == pageCount - 1
            }
            else -> {
                val event = p1 as SmartCardUiEvent
                when (event) {
                    is SmartCardUiEvent.InitialEvent -> Unit
                    is SmartCardUiEvent.ForwardEvent -> (target as ((SmartCardUiEvent) -> Unit)?)?.invoke(event)
                    is SmartCardUiEvent.UnknownEvent,
                    is SmartCardUiEvent.IdleEvent -> Unit
                }
            }
        }
    }

    companion object {
        private const val KIND_SEMANTIC_FEEDBACK = 0
        private const val KIND_PAGER_SETTLED = 1
    }
}
