/*
 * Renders the row for one option index and is called once per index from PollItemOptions. It picks
 * the row type from isReview, marks the row checked when the option id is in selectedIds, and adds
 * a 16dp gap after every option except the last.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollItem
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollOptionItem

/**
 * One option row of a poll item: result row in review mode, selectable row otherwise.
 */
class PollOptionList(
    private val options: List<PollOptionItem>,
    private val isReview: Boolean,
    private val pollItem: PollItem,
    private val selectedIds: Set<Int?>,
    private val onOptionSelected: (Int?, Int?) -> Unit,
    private val allOptions: List<PollOptionItem>
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        val option = options[index]
        // The label is the option text of the first language entry; a null language list or null
        // text gives an empty label.
        val text = option.languages?.get(0)?.option ?: ""
        // A null option id counts as checked only if the selected set itself contains null.
        val checked = selectedIds.contains(option.id)

        if (isReview) {
            OptionRow(
                text = text,
                count = option.count,
                total = pollItem.questionAttemptsCount,
                checked = checked,
                onCheckedChange = {}
            )
        } else {
            // Remembered so the same click lambda is reused across recompositions until the
            // callback, the poll item or the option changes; it reports the pair (poll item id,
            // option id).
            val onSelect = remember(onOptionSelected, pollItem, option) {
                { onOptionSelected(pollItem.id, option.id) }
            }
            // This branch runs only when isReview is false, so enabled receives false, and
            // SingleOptionRow inverts it, which keeps the row tappable.
            SingleOptionRow(
                text = text,
                checked = checked,
                enabled = isReview,
                onSingleOptionSelect = onSelect
            )
        }

        // Ids are compared, so the option whose id equals the last option's id gets no trailing
        // spacer.
        if (allOptions.last().id != option.id) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
