/*
 * Handles chooser clicks from two screens. Each branch builds a picker or filter bean from the
 * fragment's current state and navigates to the matching destination with that bean in a bundle.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.models.goals.GenericChooserBean

/**
 * Dispatches on type: 0 opens the time picker and requires a MeetingScheduleSettingsFragment. Any other
 * value opens the status filter and requires a TeamGoalMemberListFragment. If the fragment does
 * not match type, the cast throws ClassCastException.
 */
class ChooserClickListener(val fragment: androidx.fragment.app.f, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = fragment as MeetingScheduleSettingsFragment
                // A null selected time becomes an empty string, so the bean always gets a non-null
                // time.
                val currentTime =  fragment.settingsViewModel().selectedTime.value ?: ""
                val bean = createTimePickerBean(fragment.timePickerType(), currentTime)
                val navController = findNavController(fragment)
                navController.navigate(R.id.graphTimePicker, createBundle("timeBean" to bean, "additionalInfo" to 2), null)

            }
            else -> {
                val fragment = this.fragment as TeamGoalMemberListFragment
                // Without a network connection the click does nothing: there is no navigation and
                // no message.
                if (fragment.requireContext().isNetworkAvailable()) {
                    val statusList = ArrayList<GenericChooserBean.GenericList>()
                    // A null status list produces an empty list. Each status becomes an entry made
                    // of its status text, an empty second field and its id.
                    fragment.statusListLazy.value?.forEach {
                        statusList.add(GenericChooserBean.GenericList(it.status, "", it.id))
                    }

                    // Both colors come from the department filter triple, its first and third
                    // elements. Each falls back to the accent color when the filter value is null.
                    val highlightColor = fragment.departmentFilterLazy.value?.first ?: fragment.requireContext().getColor(R.color.color_accent)
                    val placeHolderColor = fragment.departmentFilterLazy.value?.third ?: fragment.requireContext().getColor(R.color.color_accent)
                    // Besides the list and colors, the bean carries the current selected status
                    // index, a true flag, the localized status title and a fixed request key
                    // string.
                    val bean = GenericChooserBean(
                        statusList,
                        highlightColor,
                        placeHolderColor,
                        fragment.selectedStatusIndex,
                        true,
                        fragment.getString(R.string.lo_details_status),
                        "statusFilterRequest"
                    )
                    findNavController(fragment).navigate(R.id.showFilterList, createBundle("chooserBean" to bean), null)
                }
            }
        }
    }
}
