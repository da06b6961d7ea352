/*
 * Callback that is handed the current offline information and updates the download item on the
 * curriculum details toolbar. It reads the learning object from the fragment's view model and acts
 * only when the object's data is a Training; a null flow, value or data, or any other type, leaves
 * the menu untouched. It first sets whether the download item is visible, then binds the item's
 * download status action view to the training actions, the training, the event meta, the offline
 * information, the screen name and the launch source.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.models.OfflineStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.ui.DownloadStatusViewModern

/**
 * Implementing Function1 lets an instance be passed wherever a (TrainingOfflineInformation?) ->
 * Unit callback is expected.
 */
class OfflineMenuUpdater(
    val fragment: CurriculumDetailsModernFragment,
    val trainingActions: List<TrainingAction>
) :
    Function1<TrainingOfflineInformation?, Unit> {

    override fun invoke(trainingOfflineInformation: TrainingOfflineInformation?) {

        fragment.detailsFragmentViewModel.learningObjectFlow?.value?.run {
            data?.let {
                if (it is Training) {

                    // With no offline information, the item shows only if some action has the
                    // Download id or the training is already DOWNLOADED_OFFLINE; for example, no
                    // Download action and any other status hides it.
                    if (trainingOfflineInformation == null) {
                        val regularDownload: TrainingAction? =
                            trainingActions.firstOrNull { it.actionId == ActionType.Download.value }

                        fragment.binding.toolbar.menu.findItem(R.id.actionDownloadLoDetails).isVisible =
                            (regularDownload != null && regularDownload.actionId == ActionType.Download.value) || it.offlineStatus == OfflineStatus.DOWNLOADED_OFFLINE
                    } else {
                        // Any non-null offline information shows the item, whatever the actions or
                        // status.
                        fragment.binding.toolbar.menu.findItem(R.id.actionDownloadLoDetails).isVisible =
                            true

                    }

                    // Binding runs even when the item was just hidden; the safe calls skip it if
                    // the item or its action view is absent.
                    fragment.binding.toolbar.menu.findItem(R.id.actionDownloadLoDetails)?.actionView
                        ?.findViewById<DownloadStatusViewModern>(R.id.downloadStatusActionView)
                        ?.bind(
                            trainingActions,
                            it,
                            fragment.detailsFragmentViewModel.curriculumEventMeta,
                            trainingOfflineInformation,
                            AmplitudeEventTracker.ScreenName.TRAINING_DETAILS.value,
                            fragment.launchSource
                        )

                }
            }


        }

    }
}
