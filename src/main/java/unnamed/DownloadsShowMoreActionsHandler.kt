/*
 * Opens the more-actions screen for one training in the downloads list. It first fills the
 * fragment's shared more-actions view model with the training, its actions, the event metadata and
 * the parent name as launch source. It then navigates with a bundle that names the downloads graph
 * as the caller and carries the training title.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.transcript.DownloadsListFragment

class DownloadsShowMoreActionsHandler(
    private val fragment: DownloadsListFragment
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
        val bundle = bundleOf(
            "CALLER_GRAPH_ID" to R.id.nav_downloads,
            "title" to training.title
        )
        // Navigation runs last, so the view model already holds this training's data when the
        // destination opens.
        fragment.findNavController().navigate(R.id.showMoreActions, bundle, null)
    }
}
