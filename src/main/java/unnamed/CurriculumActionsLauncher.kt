/*
 * Opens the more-actions screen for a training. It loads the training, its actions, the event
 * metadata and the parent name into the fragment's TrainingViewModel, then navigates to
 * showMoreActions with arguments.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R
import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training

class CurriculumActionsLauncher(
    @JvmField val fragment: CurriculumDetailsModernFragment,
) : Function4<Training, List<*>, CurriculumEventMetaData?, String, Unit> {
    override fun invoke(
        training: Training,
        actions: List<*>,
        metaData: CurriculumEventMetaData?,
        parentName: String,
    ) {
        val viewModel = (fragment.viewModelLazy).value as TrainingViewModel
        viewModel.setTraining(training)
        viewModel.setActions(actions)
        viewModel.eventMetaData = metaData
        viewModel.setParentName(parentName)

        // The arguments carry the curriculum details graph id under CALLER_GRAPH_ID and the
        // training's title.
        val args: Bundle = BundleBuilder.createBundle(
            "CALLER_GRAPH_ID" to R.id.graphCurriculumDetailsBaseModern,
            "title" to training.getTitle(),
        )
        NavigationUtils.findNavController(fragment)
            .navigate(R.id.showMoreActions, args, null)
    }
}
