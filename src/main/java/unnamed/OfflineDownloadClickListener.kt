package unnamed

import android.view.View
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.ui.DownloadStatusViewModern

/**
 * Shows the sync retry dialog of [view] for the given [information].
 */
class OfflineDownloadClickListener(
    val view: DownloadStatusViewModern,
    val information: TrainingOfflineInformation,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val syncUtils = view.syncUtils
        // Retry re-syncs this training for offline use; the dismiss callback does nothing.
        syncUtils.showSyncRetryDialog(view.context, { view.syncTrainingOffline(information) }, {})
    }
}
