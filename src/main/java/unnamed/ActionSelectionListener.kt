/*
 * Handles a training action picked on the curriculum detail screen, acting only on withdraw and
 * exemption-request actions. When the details view model holds a training, the listener copies the
 * training, the action, the curriculum metadata and the metadata flow into the fragment's training
 * detail view model. It then navigates to the reason-selection screen and passes the fragment's
 * graph id.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.TrainingAction
import unnamed.AmplitudeEventTracker.ScreenName

class ActionSelectionListener(
    private val fragment: UnifiedCurriculumDetailFragment
) : (TrainingAction) -> Unit {
    override fun invoke(action: TrainingAction) {
        if (action.actionId == ActionType.Withdraw.value || action.actionId == ActionType.RequestExemption.value) {
            val viewModel = fragment.detailsFragmentViewModel
            // With no training loaded, nothing is set and no navigation happens.
            viewModel.training?.let {
                val detailViewModel = fragment.trainingDetailViewModel
                detailViewModel.training = it
                detailViewModel.trainingAction = action
                detailViewModel.metaData = viewModel.curriculumEventMeta
                detailViewModel.setSelectedOption(ScreenName.CURRICULUM_DETAILS.value)
                detailViewModel.guidanceLiveData.value = ""
                detailViewModel.metaLiveData = viewModel.trainingMetaFlow
                val bundle =
                    bundleOf(
                        "CALLER_GRAPH_ID" to fragment.graphId
                    )
                fragment.findNavController().navigate(R.id.showTranscriptActionSelectReasonsScreen, bundle, null)
            }
        }
    }
}
