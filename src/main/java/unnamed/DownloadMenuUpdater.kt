/*
 * Keeps the details toolbar's download menu item in step with offline information:
 * DownloadMenuUpdater sets the item's visibility and binds the status view inside it.
 * UserItemClickForwarder relays clicks to a callback with a fixed item. Both are function objects,
 * so either can be passed wherever a plain lambda is expected.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import com.zalnovik.learning.models.OfflineStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.ui.DownloadStatusViewModern

class DownloadMenuUpdater(
    private val fragment: LoDetailsModernBaseFragment,
    private val allActions: List<TrainingAction>
) : (TrainingOfflineInformation?) -> Unit {
    override fun invoke(trainingOfflineInformation: TrainingOfflineInformation?) {
        (fragment.detailsFragmentViewModel.learningObjectFlow?.value?.data as? Training)?.run {
            // With no offline information, the item shows only if a Download action exists or the
            // training is already downloaded offline.
            if (trainingOfflineInformation == null) {
                allActions.any {
                    it.actionId == ActionType.Download.value
                }.let {
                    fragment.binding!!.toolbar.menu.findItem(R.id.actionDownloadLoDetails).isVisible =
                        it || offlineStatus == OfflineStatus.DOWNLOADED_OFFLINE
                }
            } else {
                fragment.binding!!.toolbar.menu.findItem(R.id.actionDownloadLoDetails).isVisible = true
            }

            fragment.downloadMenuItem
                ?.actionView
                ?.findViewById<DownloadStatusViewModern>(R.id.downloadStatusActionView)
                ?.bind(
                    allActions, this, fragment.detailsFragmentViewModel.curriculumEventMeta,
                    trainingOfflineInformation,
                    AmplitudeEventTracker.ScreenName.TRAINING_DETAILS.value,
                    fragment.screenTracker
                )
        }
    }
}

class UserItemClickForwarder(
    private val onItemClick: (UserItemUiModel) -> Unit,
    private val item: UserItemUiModel
) : (UserItemUiModel) -> Unit {
    /**
     * The clicked argument is ignored, and the callback receives the item given at construction.
     */
    override fun invoke(clickedItem: UserItemUiModel) {
        onItemClick(item)
    }
}
