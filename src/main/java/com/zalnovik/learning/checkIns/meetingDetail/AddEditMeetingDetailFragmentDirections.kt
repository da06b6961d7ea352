package com.zalnovik.learning.checkIns.meetingDetail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.datePicker.DatePickerBean
import com.zalnovik.learning.models.datePicker.TimePickerBean
import com.zalnovik.learning.models.goals.SelectionModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Where the meeting form goes: the shared selection sheet for the time zone (graphSelection), the
 * shared calendar (graphCalender) and clock (graphTimePicker), which answer in the text formats
 * the form keeps ("M/d/yyyy", "h:mm a").
 */
object AddEditMeetingDetailFragmentDirections {

    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionEditMeetingDetailToTimezoneList(selected: String, timezones: SelectionModel, title: String, themeColor: Int): NavDirections =
        Directions(
            R.id.graphSelection, bundleOf(
                "selectionModel" to timezones,
                "selectedItems" to arrayOf(selected),
                "themeColor" to themeColor,
                "title" to title,
                "isSingleMode" to true,
                "shouldHideClearButton" to true,
                "shouldHideSelectAllButton" to true
            )
        )

    /**
     * The calendar on [date] ("M/d/yyyy" in [timeZone]); it answers with [option] as additionalInfo.
     * [requestCode] and the second colour have no counterpart in the shared calendar.
     */
    fun actionEditMeetingToGenericDate(
        option: DatePickerOption, requestCode: Int, date: String, themeColor: Int, secondaryColor: Int, timeZone: TimeZone
    ): NavDirections {
        val format = SimpleDateFormat("M/d/yyyy", Locale.getDefault()).apply { this.timeZone = timeZone }
        val calendar = Calendar.getInstance(timeZone).apply { time = runCatching { format.parse(date) }.getOrNull() ?: time }
        return Directions(
            R.id.graphCalender, bundleOf(
                "dateBean" to DatePickerBean(
                    calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR),
                    themeColor, "M/d/yyyy", timeZone
                ),
                "additionalInfo" to option.ordinal
            )
        )
    }

    /**
     * The clock on [time] ("h:mm a"); it answers with [option] as additionalInfo.
     */
    fun actionEditMeetingToGenericTime(
        option: DatePickerOption, requestCode: Int, time: String, themeColor: Int, secondaryColor: Int
    ): NavDirections {
        val calendar = Calendar.getInstance().apply {
            runCatching { SimpleDateFormat("h:mm a", Locale.getDefault()).parse(time) }.getOrNull()?.let { this.time = it }
        }
        return Directions(
            R.id.graphTimePicker, bundleOf(
                "timeBean" to TimePickerBean(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, themeColor, "h:mm a"),
                "additionalInfo" to option.ordinal
            )
        )
    }
}
