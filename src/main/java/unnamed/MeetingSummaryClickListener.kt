/*
 * Click listener bound to one meeting summary; any click passes that meeting to the adapter's
 * callback, whichever view was clicked.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel

internal class MeetingSummaryClickListener(
    private val presenter: MeetingsSummaryAdapter,
    private val meeting: MeetingsSummaryModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        presenter.callback(meeting)
    }
}
