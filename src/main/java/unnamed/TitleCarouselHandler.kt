/*
 * Runs one of two callbacks chosen by the kind fixed at construction. Kind 0 takes a title and a
 * DiscoverCarousel and navigates the receiver's navController to ActionDiscoverToCarousels. Any
 * other kind takes a result Bundle and writes its selected item into the receiver fragment's view
 * model, with REQUEST_CODE choosing the field. The receiver and both arguments are cast unchecked,
 * so mismatched types throw ClassCastException.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.models.goals.SelectionModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import java.time.format.DateTimeFormatter
import java.util.Locale

class TitleCarouselHandler(
    private val receiver: Any,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val title = first as String
                // The untyped carousel id becomes a Long, then a String: 7 or 7L give "7", 7.9
                // truncates to "7", "42" stays "42", and "abc", null or any other type give "0". A
                // null url becomes an empty string.
                val carousel = second as DiscoverCarousel

                (receiver as ChannelCallbacks).navController.navigate(
                    ActionDiscoverToCarousels(
                        title,
                        carousel.url.orEmpty(),
                        carousel.apiEndpointType,
                        when (val rawId = carousel.id) {
                            is Int -> rawId.toLong()
                            is Long -> rawId
                            is Double -> rawId.toLong()
                            is String -> rawId.toLongOrNull() ?: 0L
                            else -> 0L
                        }.toString(),
                        carousel.design,
                    ),
                )
            }

            else -> {
                // For any kind other than 0, second must be the result Bundle and receiver must be
                // MeetingScheduleSettingsFragment.
                val rowId = first as String
                val bundle = second as Bundle
                val selectedItem =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("SINGLE_SELECTED_ITEM", SelectionModel.Item::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable("SINGLE_SELECTED_ITEM") as SelectionModel.Item?
                    }
                // Bundle.getInt returns 0 for a missing key. Since 0 matches no case below, the
                // item then goes to the toast branch, shown as requestCode:id_title, for example
                // "0:3_Monday" for id 3 and title Monday.
                val requestCode = bundle.getInt("REQUEST_CODE")

                // Every case acts only when selectedItem is non-null, so a null item leaves the
                // view model untouched. Codes 5, 6 and 8 each copy the item id as an Int into a
                // single field.
                when (val fragment = receiver as MeetingScheduleSettingsFragment) {
                    else -> when (requestCode) {
                        5 -> selectedItem?.let { item ->
                            fragment.viewModel.timezoneId.value = item.id.toInt()
                        }

                        // The item id is a day of month set on the date currently held in
                        // endAfterCount. A day that month lacks, such as 31 in a 30-day month,
                        // is clamped to the month's last day.
                        10 -> selectedItem?.let { item ->
                            val existing = fragment.viewModel.startDate.value.orEmpty()
                            val selectedDay = item.id.toInt()
                            // Parsing reads startDate, with null treated as empty. Clamping uses
                            // the length of that date's month, so choosing 30 on a February date
                            // in a non-leap year gives day 28.
                            val parsedDate = DateUtils.parseLocalDate(existing)
                            // The pattern M/d/yyyy in the default locale puts the month first and
                            // does not zero-pad the month or day.
                            val formattedDate =
                                parsedDate
                                    .withDayOfMonth(selectedDay.coerceAtMost(parsedDate.lengthOfMonth()))
                                    .format(
                                        DateTimeFormatter.ofPattern(
                                            "M/d/yyyy",
                                            Locale.getDefault(),
                                        ),
                                    )
                            fragment.viewModel.startDate.value = formattedDate
                            fragment.viewModel.endDate.value = formattedDate
                        }

                        6 -> selectedItem?.let { item ->
                            fragment.viewModel.recurrenceInterval.value = item.id.toInt()
                        }

                        // Code 7 passes the item id and the current startDate to
                        // DateUtils.shiftToWeekday and writes the string it returns to both dates.
                        7 -> selectedItem?.let { item ->
                            val updatedDate =
                                DateUtils.shiftToWeekday(
                                    item.id.toInt(),
                                    fragment.viewModel.startDate.value.orEmpty(),
                                )
                            fragment.viewModel.startDate.value = updatedDate
                            fragment.viewModel.endDate.value = updatedDate
                        }

                        // Code 11 finds the daysOfWeekOptions entry whose title equals the text
                        // now shown in labelThirtyOne. binding must be non-null here or the !!
                        // throws, and when no title matches, nothing changes.
                        11 ->
                            selectedItem?.let { item ->
                                val selectedMonthlyDay =
                                    CreateCheckInViewModel.SelectionOptions
                                        .daysOfWeekOptions(
                                            fragment.viewModel.getLocalization(),
                                        )
                                        .firstOrNull { it.title == fragment.binding!!.labelThirtyOne.text.toString() }
                                // The selected item's id goes first and the matched option's id
                                // second, the reverse of code 12.
                                val dateWithThirtyFirstOption =
                                    selectedMonthlyDay?.let {
                                        val timeBasedDate =
                                            fragment.viewModel.startDate.value.orEmpty()
                                        DateUtils.getNthWeekdayOfMonth(
                                            item.id.toInt(),
                                            it.id.toInt(),
                                            timeBasedDate,
                                        )
                                    }

                                dateWithThirtyFirstOption?.let {
                                    fragment.viewModel.startDate.value = it
                                    fragment.viewModel.endDate.value = it
                                }
                            }

                        8 -> selectedItem?.let { item ->
                            fragment.viewModel.endOptionLiveData.value = item.id.toInt()
                        }

                        // Code 12 mirrors 11 but looks up the labelThirty text in
                        // weekOfMonthOptions, so a label that matches no title leaves both dates
                        // unchanged.
                        12 ->
                            selectedItem?.let { item ->
                                val forthMonthlyDay =
                                    CreateCheckInViewModel.SelectionOptions
                                        .weekOfMonthOptions(
                                            fragment.viewModel.getLocalization(),
                                        )
                                        .firstOrNull {
                                            it.title ==
                                                fragment.binding!!.labelThirty.text
                                                    .toString()
                                        }
                                // Here the matched option's id is the first getNthWeekdayOfMonth
                                // argument and the selected item's id is the second.
                                val dateWithNMonthlyDay =
                                    forthMonthlyDay?.let {
                                        val timeBasedDate =
                                            fragment.viewModel.startDate.value.orEmpty()
                                        DateUtils.getNthWeekdayOfMonth(
                                            it.id.toInt(),
                                            item.id.toInt(),
                                            timeBasedDate,
                                        )
                                    }

                                dateWithNMonthlyDay?.let {
                                    fragment.viewModel.startDate.value = it
                                    fragment.viewModel.endDate.value = it
                                }
                            }

                        else ->
                            selectedItem?.let { item ->
                                showToast(0, fragment, "$requestCode:${item.id}_${item.title}")
                            }
                    }
                }
            }
        }
    }
}
