/*
 * Provides a no-argument callback that, when invoked, starts syncing the held observation on the
 * status view with the flag set to true and the localized uploading label.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.ui.ObservationSyncStatusView

class ObservationUploadAction(
    private val statusView: ObservationSyncStatusView,
    private val observation: Observation
) : () -> Unit {
    override fun invoke() {
        val defaultIndex = ObservationSyncStatusView.defaultIndex

        statusView.startSync(
            observation,
            true,
            statusView.context.getString(R.string.uploading)
        )
    }
}
