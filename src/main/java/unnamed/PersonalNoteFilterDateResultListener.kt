/*
 * Handles a date-picker fragment result for the personal note list by parsing the M/d/yyyy string
 * and applying it to the view model's date filter. An extra int chooses whether the date is
 * checked against the current to-date or from-date. A date that fails its check only sets an error
 * message id; otherwise updateDateFilter is called.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zalnovik.learning.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class PersonalNoteFilterDateResultListener(
        private val host: PersonalNoteListFragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.containsKey("selectedDate")) {
            result.getString("selectedDate").let { date: String? ->
                val pattern = "M/d/yyyy"
                val dateFormat: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
                val parsedDate: Date = try{
                    // A missing date becomes an empty string, which fails to parse, so a missing
                    // or unparsable date falls back to the current time.
                    dateFormat.parse(date ?: "")
                }catch (e : ParseException){
                    Date()
                }
                when (result.getInt("GENERIC_DATE_REQUEST_EXTRA_INFO")) {
                    // With tag 15 the date must not be after the current to-date; any other tag is
                    // checked against the from-date instead.
                    15 -> {
                        val viewModel: MeetingNoteViewModel = host.viewModel
                        with(viewModel){
                            // filterFlow must already hold a value, or the !! throws.
                            val isDateValid = parsedDate <= filterFlow.value!!.toMeetingDate
                            if (!isDateValid){
                                saveStatusState.value = R.string.presonal_note_meeting_previous_error
                            }

                            if (isDateValid){
                                updateDateFilter(parsedDate,true)
                            }
                        }
                    }
                    else -> {
                        val viewModel: MeetingNoteViewModel = host.viewModel
                        with(viewModel){
                            val isDateValid = parsedDate >= filterFlow.value!!.fromMeetingDate
                            if (!isDateValid){
                                saveStatusState.value = R.string.presonal_note_meeting_previous_error
                            }

                            // toDays truncates, so a gap of 366 days exceeds 365 and sets the
                            // alert while 365 does not. The alert does not block the update, and
                            // when both checks fail it overwrites the earlier error id.
                            val startDateInMillis = TimeUnit.MILLISECONDS.toDays(parsedDate.time - filterFlow.value!!.fromMeetingDate.time)
                            if (startDateInMillis > 365){
                                saveStatusState.value = R.string.personal_note_filter_alert
                            }

                            if (isDateValid){
                                updateDateFilter(parsedDate,false)
                            }
                        }
                    }
                };
            }
        }
    }
}
