/*
 * Opens the download status view's sync error dialog with that view's context.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.ui.DownloadStatusViewModern

class SyncNowClickListener(private val view: DownloadStatusViewModern) : View.OnClickListener {
    override fun onClick(v: View) {
        view.syncUtils.showSyncErrorDialog(view.context)
    }
}
