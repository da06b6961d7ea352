/*
 * Handles a show-more-actions request for a training. It stores the training, its actions, the
 * meeting metadata and the caller name in the fragment's training view model, then navigates to
 * the showMoreActions destination with the caller graph id and the training title as arguments.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

class ShowMoreActionsHandler2(private val viewModel: SessionListFragment) :
    (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit {
    override fun invoke(
        training: Training,
        actions: List<TrainingAction>,
        meetingData: CurriculumEventMetaData?,
        parentName: String
    ) {
        viewModel.trainingViewModel.apply {
            setTraining(training)
            setTrainingActions(actions)
            curriculumEventMetaData = meetingData
            setLaunchSource(parentName)
        }
        val directions = BundleBuilder.createBundle(
            "CALLER_GRAPH_ID" to viewModel.callerGraphId,
            "title" to training.title
        )
        findNavController(viewModel).navigate(R.id.showMoreActions, directions, null)
    }
}
