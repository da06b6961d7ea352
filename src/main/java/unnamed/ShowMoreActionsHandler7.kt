/*
 * Passes a training's more-actions request to another screen. The training, its actions, the event
 * metadata and the parent name go into the lazily obtained view model. Navigation to
 * showMoreActions then carries only the caller graph id and the title.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

/**
 * showMoreActions handler for [UnifiedLoDetailFragment]: stores the training,
 * its actions, the event metadata and the parent name in the view model, then
 * opens the more-actions screen.
 */
class ShowMoreActionsHandler7(
    val fragment: UnifiedLoDetailFragment,
) : Function4<Training, List<TrainingAction>, CurriculumEventMetaData?, String, Unit> {

    override fun invoke(
        training: Training,
        actions: List<TrainingAction>,
        eventMetaData: CurriculumEventMetaData?,
        parentName: String,
    ) {
        // The view model is filled before navigate is called, and the bundle itself holds no
        // training or actions.
        val viewModel = fragment.trainingTypeLazy.value
        viewModel.setTraining(training)
        viewModel.setTrainingActions(actions)
        viewModel.curriculumEventMetaData = eventMetaData
        viewModel.setLaunchSource(parentName)
        // The graph id comes from a lazy value and is narrowed to Int for the bundle.
        val graphId = (fragment.detailGraphIdLazy.value as Number).toInt()
        val args = BundleBuilder.createBundle(
            "CALLER_GRAPH_ID" to graphId,
            "title" to training.title,
        )
        val navController = NavigationUtils.findNavController(fragment)
        navController.navigate(R.id.showMoreActions, args, null)
    }
}
