/*
 * Packs two unrelated callbacks into one function object, and kind picks between them. Kind 0
 * turns a list index into an item key. Any other kind applies a nullable enabled flag to the
 * fragment's action buttons.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

internal class EventDetailLambda(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val index = input as Int
                // A null item, or an item with no key, falls back to the index, so index 3 with no
                // item yields 3.
                val item = (this.owner as LazyListState).itemAt(index) as ChannelItemUiModel?
                return (item?.key ?: index)
            }

            else -> {
                // A null flag changes neither button, and both branches of this kind return Unit.
                val isEnabled = input as Boolean?
                if (isEnabled != null) {
                    val fragment = this.owner as UnifiedEventDetailFragment
                    val actions = fragment.getViewModel().actions.value
                    // The primary button is set only if some action is flagged primary, and the
                    // secondary button only if some action is not.
                    val primaryAction: TrainingAction? = actions?.takeIf { it.isNotEmpty() }?.firstOrNull { it.isPrimary }
                    if (primaryAction != null) {
                        fragment.binding.primaryActionView.setActionState(isEnabled)
                    }
                    val actions2 = fragment.getViewModel().actions.value
                    val secondaryAction: TrainingAction? = actions2?.takeIf { it.isNotEmpty() }?.firstOrNull { it.isPrimary.not() }
                    if (secondaryAction != null) {
                        fragment.binding.secondaryActionView.setActionState(isEnabled)
                    }
                }
                return Unit
            }
        }
    }
}
