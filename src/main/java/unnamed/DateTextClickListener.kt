package unnamed

import android.view.View
import com.zalnovik.learning.checkIns.topicDetail.DateSelectionBottomFragment

/**
 * Tap on the shown custom date: opens the shared calendar (graphCalender) to change it.
 */
class DateTextClickListener(private val fragment: DateSelectionBottomFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        openDueDateCalendar(fragment)
    }
}
