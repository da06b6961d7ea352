/*
 * Click handler shared by two fragments and switched on type. Type 0 opens a date picker from
 * CreateUpdateTaskTargetFragment, and every other type opens the create-check-in flow from
 * ParticipantDetailFragment. The fragment is cast to match the type, so a mismatched pair throws
 * ClassCastException.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.participantDetail.ParticipantDetailFragment
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.models.datePicker.DatePickerBean
import java.util.Calendar

class FragmentClickListener2(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = this.fragment as CreateUpdateTaskTargetFragment
                val vm = fragment.viewModel
                val dateStr = fragment.viewModel.selectedDate.value
                val format = fragment.preferenceData()?.dateFormat ?: ""
                // The selected date string is parsed with the user's date format, which falls back
                // to an empty format when preferences are null. The resulting Calendar seeds the
                // picker.
                val date = vm.toCalendar(dateStr, format)

                // Calendar.MONTH is zero-based, so a March date passes 2 as the month.
                fragment.findNavController().navigateSafely(
                    GraphCalendarAction(
                        DatePickerBean(
                            date.get(Calendar.DAY_OF_MONTH),
                            date.get(Calendar.MONTH),
                            date.get(Calendar.YEAR),
                            fragment.themeColor(),
                            fragment.preferenceData()?.dateFormat ?: ""
                        ),
                        22
                    )
                )
            }

            else -> {
                val fragment = this.fragment as ParticipantDetailFragment
                val participant = fragment.viewModel.participant

                fragment.findNavController().q(
                    NavigateToCreateCheckInFlowAction(participant)
                )
            }
        }
    }
}
