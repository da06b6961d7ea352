/*
 * Stores the training, its actions, the metadata and the launch source in the parent fragment's
 * training view model. It then navigates to the more-actions destination with the caller graph id
 * and the training title.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training

/**
 * Handler for displaying more actions for a curriculum event.
 */
class ShowMoreActionsLambda(private val parentFragment: UnifiedEventDetailFragment) :
    (Training, List<UnifiedEventAction>, CurriculumEventMetaData?, String) -> Unit {

    override operator fun invoke(
        training: Training,
        trainingActionList: List<UnifiedEventAction>,
        metaData: CurriculumEventMetaData?,
        parentName: String
    ) {
        // These values are set before navigate is called, so they are already in the view model
        // when navigation happens.
        parentFragment.trainingViewModel.apply {
            setTraining(training)
            setTrainingActions(trainingActionList)
            // metaData may be null and is assigned as it is, replacing any earlier value.
            curriculumEventMetaData = metaData
            setLaunchSource(parentName)
        }
        val bundle = bundleOf(
            "CALLER_GRAPH_ID" to parentFragment.graphId,
            "title" to training.title
        )
        parentFragment.findNavController().navigate(
            resId = R.id.showMoreActions,
            args = bundle,
            navOptions = null
        )
    }
}
