/*
 * Click handler for a training's download icon. It first maps the item's download status to a case
 * number. That case can start the download command, run the delete handler, show a download-error
 * dialog with retry and remove callbacks, or show sync error or sync retry dialogs. A separate
 * check on the icon resource then shows a locked alert or starts a download. Both checks run in
 * the same invoke, so one click can trigger a status action and an icon action.
 */
package unnamed

import android.content.Context

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.commonUi.DownloadIconState
import com.zalnovik.learning.lxp.commonUi.DownloadStatusSwitchMapping
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

import kotlin.jvm.internal.Ref

class DownloadActionHandler(
    private val itemState: DownloadIconState.IconState,
    private val context: Context,
    private val training: Training,
    private val card: SmartCardModel,
    private val actions: List<TrainingAction>,
    private val offlineInfo: TrainingOfflineInformation?,
    private val sessionKey: String,
    private val launcher: TrainingCommandFactory,
    private val callback: AppAnalytics,
    private val errorDialog: DownloadUtils,
    private val alertDialog: DialogLauncher,
    private val offlineHandler: SyncErrorDialogHelper,
    private val deleteAction: ShowMoreActionsHandler7,
    private val onUpdate: MutableState3,
) : () -> Unit {
    override fun invoke() {
        val trainingCopy = training
        val onUpdateCopy = onUpdate
        // This callback is used only by the remove callback in the download-error case.
        val iconClick = Callback2(actions, trainingCopy, onUpdateCopy)
        val filteredActions = actions
        val baseContext = context
        val smartCard = card
        val key = sessionKey
        val factory = launcher
        val analytics = callback
        val showErrorQueue = errorDialog
        val alertDialogAction = alertDialog
        val retryAction = offlineHandler
        val deleteOrRemoveAction = deleteAction
        val offlineInfoState = offlineInfo
        // The status ordinal is translated through statusIndices; a null status becomes -1 and,
        // like any unlisted index, matches no case.
        when (itemState.downloadStatus?.let { DownloadStatusSwitchMapping.statusIndices[it.ordinal] } ?: -1) {
            1 -> {
                // Only the first action with the Download id is used, and nothing happens if there
                // is none; the context cast throws unless it is a BaseSessionActivity.
                filteredActions.firstOrNull { it.actionId == ActionType.Download.value }?.let { downloadAction ->
                    val command = TrainingCommandFactory.createCommand(factory, trainingCopy, downloadAction, baseContext as BaseSessionActivity, null, key, smartCardModel = smartCard)
                    command?.handle(analytics)
                }
            }
            4 -> {
                // All Delete actions are passed on together, and the handler is skipped when there
                // are none.
                val removeActions = filteredActions.filter { it.actionId == ActionType.Delete.value }
                if (removeActions.isNotEmpty()) {
                    deleteOrRemoveAction.invoke(trainingCopy, removeActions, null, key)
                }
            }
            5 -> {
                if (offlineInfoState != null) {
                    // Prefers the listed Download action and falls back to the download action
                    // stored in the offline information.
                    val actionId = filteredActions.firstOrNull { it.actionId == ActionType.Download.value } ?: offlineInfoState.downloadAction
                    // The retry command is held in a ref for the retry callback to read; it stays
                    // null when no download action is found.
                    val downloadCommand = Ref.ObjectRef<AbstractSyncHandler?>()
                    if (actionId != null) {
                        downloadCommand.element = TrainingCommandFactory.createCommand(factory, trainingCopy, actionId, baseContext as BaseSessionActivity, null, key, smartCardModel = smartCard)
                    }
                    val removeCommand = factory.createDeleteCommand(trainingCopy)
                    // The error dialog appears only when the offline information carries an error
                    // reason.
                    offlineInfoState.downloadErrorReason?.toInt()?.let { reason ->
                        val retryCallback = ElementRefInvoker(downloadCommand, analytics)
                        val removeCallback = LearningsRemovedAction(removeCommand, analytics, baseContext, iconClick)
                        showErrorQueue.showDownloadError(baseContext, reason, retryCallback, removeCallback)
                    }
                }
            }
            // Statuses 9 and 11 both show the sync error dialog; status 10 offers a retry only
            // when offline information exists.
            9 -> retryAction.showSyncErrorDialog(baseContext)
            10 -> if (offlineInfoState != null) {
                retryAction.showSyncRetryDialog(baseContext, OfflineRetryAction(factory, offlineInfoState), LazyFlowFactory(1))
            }
            11 -> retryAction.showSyncErrorDialog(baseContext)
        }
        // The icon checks run after the status case and independently of it; the lock icon shows a
        // locked-transcript alert with an OK button.
        if (itemState.iconResId == R.drawable.ic_lock_black) {
            alertDialogAction.showProgress(baseContext, R.string.transcript_download_locked, R.string.transcript_download_locked_msg, R.string.alert_ok, true)
        } else if (itemState.iconResId == R.drawable.ic_new_download) {
            filteredActions.firstOrNull { it.actionId == ActionType.Download.value }?.let { downloadAction ->
                TrainingCommandFactory.createCommand(factory, trainingCopy, downloadAction, baseContext as BaseSessionActivity, null, key, smartCardModel = smartCard)?.handle(analytics)
            }
        }
    }
}
