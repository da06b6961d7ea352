/*
 * On each emitted string, reapplies the date format from the fragment's goal preference data,
 * ignoring the string value itself.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment

class DateFormatObserver(private val goalsFragment: CreateUpdateTaskTargetFragment) : Sg2<String> {
    override fun onChanged(it: String) {
        try {
            goalsFragment.setDateFormat(goalsFragment.getGoalPreferenceData()?.dateFormat)
        } catch (e: Exception) {
            Foresto.tag("CreateUpdateTaskTargetFragment")
            Foresto.d(e.localizedMessage)
        }
    }
}
