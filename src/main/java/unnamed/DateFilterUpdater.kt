/*
 * Replaces the date entry in a filter option list when a date is picked. The epoch-millisecond
 * value is formatted with the user's date format and appended under the key of the current date
 * selection. The list is then written back into the filter's live values.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterOption
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFilterUpdater(
    val items: MutableList<FilterOption>,
    val viewModel: FilterViewModel,
) : (Long) -> Unit {
    override fun invoke(dateInLong: Long) {
        // Drops every option whose isEndDateOption is false, so only end-date options remain
        // before the new entry is appended.
        items.removeIf {
            !it.isEndDateOption
        }
        // If the selection or its key is null, toString on the nullable value gives the text
        // "null" as the key.
        val selectionOption = viewModel.getDateSelection().value?.key.toString()
        val formattedDate =
            SimpleDateFormat(
                viewModel.user.dateFormat,
                Locale.getDefault(),
            ).format(
                Date(dateInLong),
            )

        items.add(
            FilterOption(
                key = selectionOption,
                text = formattedDate,
            ),
        )

        viewModel.filter.value?.selectedOption?.value = items
        // The add above means the list is never empty here, so isApplied is set to true.
        viewModel.filter.value?.isApplied?.value = items.isNotEmpty()
    }
}
