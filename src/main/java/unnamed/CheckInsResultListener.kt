/*
 * Handles a fragment result that holds one selected SelectionModel.Item and a REQUEST_CODE, and
 * routes the item's id to the matching field of the step-3 fragment's view model. Codes 5, 6 and 8
 * post the id as an Int. Codes 7, 10, 11 and 12 recompute a date and write it to both startDate
 * and endDate. Any other code only shows a toast. A missing item makes every branch do nothing.
 */
package unnamed

import android.os.Build
import android.os.Bundle

import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.models.goals.SelectionModel

import java.time.format.DateTimeFormatter
import java.util.Locale

class CheckInsResultListener(
    private val fragment: CreateCheckInsStep3Fragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // The class-typed getParcelable is available from API 33 (TIRAMISU). Older versions use
        // the untyped call with a cast.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("SINGLE_SELECTED_ITEM", SelectionModel.Item::class.java)
        } else {
            bundle.getParcelable("SINGLE_SELECTED_ITEM") as SelectionModel.Item?
        }

        // getInt returns 0 when the key is absent, which falls through to the else branch.
        val requestMode = bundle.getInt("REQUEST_CODE")

        when (requestMode) {
            // These single fields use postValue, while the date branches assign value directly,
            // which LiveData only allows on the main thread.
            5 -> item?.let { fragment.viewModel.timezoneId.postValue(it.id.toInt()) }

            6 -> item?.let { fragment.viewModel.interval.postValue(it.id.toInt()) }

            7 -> item?.let {
                val dayOfWeek = it.id.toInt()
                // orEmpty passes an empty string when no start date is set.
                val currentStart = fragment.viewModel.startDate.value.orEmpty()
                val shiftedDate = DateUtils.shiftToWeekday(dayOfWeek, currentStart)
                fragment.viewModel.apply {
                    startDate.value = shiftedDate
                    endDate.value = shiftedDate
                }
            }

            8 -> item?.let { fragment.viewModel.endAfterCount.postValue(it.id.toInt()) }

            10 -> item?.let {
                val currentStart = fragment.viewModel.startDate.value.orEmpty()
                val day = it.id.toInt()
                // No zero padding is used. A chosen day past the end of the month becomes the
                // month's last day.
                val formatter = DateTimeFormatter.ofPattern(
                    "M/d/yyyy",
                    Locale.getDefault()
                )
                // Example: in a 30-day month, choosing day 31 yields day 30, formatted like 4/30
                // followed by the four-digit year.
                val updatedDate = DateUtils.parseLocalDate(currentStart)
                    .let { date -> date.withDayOfMonth(minOf(day, date.lengthOfMonth())) }
                    .format(formatter)

                fragment.viewModel.apply {
                    startDate.value = updatedDate
                    endDate.value = updatedDate
                }
            }

            // Here the selected item gives the occurrence number and the weekday comes from the
            // option whose title equals viewModel.subject. If no title matches, the dates stay
            // unchanged.
            11 -> item?.let { selectedItem ->
                val dayOfWeekItem = CreateCheckInViewModel.SelectionOptions
                    .daysOfWeekOptions(fragment.viewModel.localization)
                    .firstOrNull { it.title == fragment.viewModel.subject }

                dayOfWeekItem?.let {
                    val baseDate = fragment.viewModel.startDate.value.orEmpty()
                    val occurrence = selectedItem.id.toInt()
                    val dayId = it.id.toInt()
                    val adjusted = DateUtils.getNthWeekdayOfMonth(occurrence, dayId, baseDate)

                    fragment.viewModel.apply {
                        startDate.value = adjusted
                        endDate.value = adjusted
                    }
                }
            }

            // This is the reverse of code 11. The week number comes from the option that matches
            // weekOfMonthLabel's current value, and the selected item gives the day. If nothing
            // matches, the dates stay unchanged.
            12 -> item?.let { selectedItem ->
                val weekItem = CreateCheckInViewModel.SelectionOptions
                    .weekOfMonthOptions(fragment.viewModel.localization)
                    .firstOrNull { it.title == fragment.viewModel.weekOfMonthLabel.value }

                weekItem?.let {
                    val baseDate = fragment.viewModel.startDate.value.orEmpty()
                    val week = it.id.toInt()
                    val dayId = selectedItem.id.toInt()
                    val adjusted = DateUtils.getNthWeekdayOfMonth(week, dayId, baseDate)

                    fragment.viewModel.apply {
                        startDate.value = adjusted
                        endDate.value = adjusted
                    }
                }
            }

            else -> item?.let {
                // Example: code 3 with an item of id 4 titled Daily shows the text 3:4_Daily.
                showToast(0, fragment, "${requestMode.toString()}:${it.id}_${it.title}")
            }
        }
    }
}
