/*
 * Opens the more-actions screen for one training in a curriculum. It loads the training, its
 * actions, the event metadata and the parent name (as launch source) into the fragment's view
 * model, then navigates to showMoreActions.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training

class CurriculumActionsHandler(val fragment: UnifiedCurriculumDetailFragment) :
    Function4<Training, List<CurriculumTrainingActionDetail>, CurriculumEventMetaData?, String, Unit> {
    override fun invoke(
        training: Training,
        actions: List<CurriculumTrainingActionDetail>,
        event: CurriculumEventMetaData?,
        parentName: String
    ) = with(fragment.viewModel) {
        setTraining(training)
        setTrainingActions(actions)
        curriculumEventMetaData = event
        setLaunchSource(parentName)
        // The bundle carries the fragment's graphId as CALLER_GRAPH_ID and the training's title,
        // and no navigation options are passed.
        findNavController(fragment).navigate(
            R.id.showMoreActions,
            BundleBuilder.createBundle(
                "CALLER_GRAPH_ID" to fragment.graphId,
                "title" to training.title
            ),
            null
        )
    }
}
