/*
 * On click, sets a LeavePageClickListener on the settings fragment's buttonOne. The binding must
 * be non-null at that moment.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment

class SettingsClickListener(private val settings: MeetingScheduleSettingsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val settings = settings
        settings.binding!!.buttonOne.setOnClickListener(LeavePageClickListener(settings))
    }
}
