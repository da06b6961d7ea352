/*
 * On click, offers a retry for a failed observation sync while the network is available, or shows
 * a reconnect alert when it is not.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.ui.ObservationSyncStatusView

class ObservationSyncClickListener(
    private val statusView: ObservationSyncStatusView,
    private val observation: Observation
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Inside this block, context and systemMessageUtil resolve to the status view's members.
        with(statusView) {
            val (title, message) = R.string.transcript_sync_error to R.string.alert_message_file_not_available

            if (context.isNetworkAvailable()) {
                // Both actions capture the status view and the observation. They are passed to
                // showChoice after the retry and cancel labels.
                val cancel = ObservationSyncAction(1, this, observation)
                val okay = ObservationUploadAction(this, observation)
                systemMessageUtil.showChoice(context, title, message, R.string.retry, R.string.cancel, cancel, okay)
            } else {
                systemMessageUtil.showBadge(
                    context,
                    R.string.alert_please_reconnect_to_internet_to_sync,
                    R.string.alert_network_unavailable,
                    false
                )
            }
        }
    }
}
