/*
 * Responds to a click on a download status view by preparing a tracking command and a delete
 * command. Only when the offline information reports a download error reason does it hand both to
 * the view's download error handler, wrapped in retry and failure callbacks; without an error
 * reason the click has no effect.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.ui.DownloadStatusViewModern
import kotlin.jvm.internal.Ref

class DownloadClickListener2(
    private val view: DownloadStatusViewModern,
    private val trainingActions: List<TrainingAction>,
    private val training: Training,
    private val metaData: CurriculumEventMetaData,
    private val offlineInfo: TrainingOfflineInformation
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        // Prefers the first action whose id equals the download action type, else the offline
        // information's download action; both may be missing.
        val resumeAction: TrainingAction? =
            trainingActions.firstOrNull {
                it.actionId == ActionType.Download.value
            } ?: offlineInfo.downloadAction
        // The retry callback receives this holder, which stays empty when no action was found.
        val trackingCommandRef = Ref.ObjectRef<TrackingAction?>()
        val trainingValue = training
        if (resumeAction != null) {
            trackingCommandRef.element = view.commandFactory
                .createTrackingCommandWithSession(trainingValue, resumeAction, view.context as BaseSessionActivity, metaData, view.sourceName)
        }

        val deleteCommand = view.commandFactory
            .createDeleteCommand(trainingValue)

        val status =
            offlineInfo.downloadErrorReason
        if (status != null)
            view.downloadUtils.handleDownloadError(
                view.context,
                status.toInt(),
                DownloadRetryCallback(
                    view,
                    trackingCommandRef
                ),
                DownloadFailureCallback(
                    view,
                    deleteCommand
                )
            )
    }
}
