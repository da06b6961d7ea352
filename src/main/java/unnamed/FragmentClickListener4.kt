/*
 * One click listener serves two screens, and kind picks which one by casting host to the matching
 * fragment. Kind 0 navigates from the alternative login screen to the credentials screen and
 * passes the portal argument. Any other kind opens the calendar graph from the personal note list,
 * seeding the date picker from the filter's meeting date. A host of any other type makes the cast
 * throw ClassCastException.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.login.AlternativeLoginMethodFragment
import com.zalnovik.learning.models.datePicker.DatePickerBean
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class FragmentClickListener(
    private val host: Fragment,
    private val kind: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // This only works when host really is an AlternativeLoginMethodFragment.
                with(host as AlternativeLoginMethodFragment) {
                    val action =
                        AlternativeLoginMethodFragmentDirections.actionAlternativeLoginMethodFragmentToShowLoginCredentialsFragment(
                            args.portal
                        )
                    findNavController().navigate(action)
                }
            }

            else -> {
                with(host as PersonalNoteListFragment) {
                    val user = viewModel.user
                    // A null filter gives a null date. A non-null filter of another type makes
                    // this cast throw.
                    val meetingDate = (viewModel.filterState.value as PersonalNoteFilter?)?.toMeetingDate
                    val additionalInfo = markdownHelper.value

                    val calender = Calendar.getInstance()
                    // With no meeting date the picker opens on the current date.
                    calender.time = meetingDate ?: Date()

                    // Calendar.MONTH is zero-based, so March is passed as 2. The time zone comes
                    // from the user's timeZoneCode, and TimeZone.getTimeZone falls back to GMT for
                    // an unknown id.
                    findNavController().navigate(
                        R.id.graphCalender,
                        bundleOf(
                            "dateBean" to DatePickerBean(
                                day = calender.get(Calendar.DAY_OF_MONTH),
                                month = calender.get(Calendar.MONTH),
                                year = calender.get(Calendar.YEAR),
                                additionalInfo,
                                userDateFormat = "M/d/yyyy",
                                timeZone = TimeZone.getTimeZone(user.timeZoneCode),
                            ),
                            "additionalInfo" to 16
                        ),
                    )
                }
            }
        }
    }
}
