/*
 * When more actions are requested for a training, this stores the training, its actions, its
 * metadata and the parent name in the shared more-actions view model. It then navigates to the
 * showMoreActions destination with a bundle that holds the calling graph id and the training
 * title.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.transcript.LearningsFragment

class LearningsShowMoreActionsHandler(
    private val fragment: LearningsFragment
) : Function4<Training, List<TrainingAction>, CurriculumEventMetaData?, String, Unit> {

    override fun invoke(
        training: Training,
        actions: List<TrainingAction>,
        metaData: CurriculumEventMetaData?,
        parentName: String
    ) {
        val viewModel = fragment.moreActionsViewModel.value
        viewModel.training = training
        viewModel.trainingActions = actions
        viewModel.curriculumEventMetaData = metaData
        viewModel.launchSource = parentName

        // CALLER_GRAPH_ID carries the navLearnings id as an Int next to the title String.
        val bundle = BundleBuilder.createBundle(
            "CALLER_GRAPH_ID" to R.id.navLearnings,
            "title" to training.title
        )

        val navController = NavHostFragment.findNavController(fragment)
        navController.navigate(R.id.showMoreActions, bundle, null)
    }
}
