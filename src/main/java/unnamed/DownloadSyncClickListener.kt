/*
 * Each click calls showProgress on the owner's messageUtil with owner.context, the
 * transcript_sync_error, alert_failed_attempt_to_sync and alert_ok strings, and true.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.ui.DownloadStatusViewModern

class DownloadSyncClickListener(
  private val owner: DownloadStatusViewModern,
) : View.OnClickListener {
  public override fun onClick(view: View) {
    owner.syncUtils.messageUtil.showProgress(owner.context, R.string.transcript_sync_error,
        R.string.alert_failed_attempt_to_sync, R.string.alert_ok, true)
  }
}
