/*
 * Opens the more-actions screen for a training picked from the no-due list. It first writes the
 * training, its actions, the metadata and the launch source onto the fragment's training view
 * model. It then navigates with a bundle that carries the home graph id and the training title.
 * The view model is filled before navigate is called.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.transcript.transcriptMetrics.NoDueFragment

class NoDueShowMoreActionsHandler(
    private val fragment: NoDueFragment,
) : (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit {
    override fun invoke(
        training: Training,
        actions: List<TrainingAction>,
        metaData: CurriculumEventMetaData?,
        parentName: String,
    ) {
        // Reading the lazy here creates the view model on first use.
        val viewModel = fragment.trainingViewModelLazy.value
        viewModel.training = training
        viewModel.trainingActions = actions
        viewModel.curriculumEventMetaData = metaData
        viewModel.launchSource = parentName
        // CALLER_GRAPH_ID always points to navHome, whatever the parentName is.
        val bundle = bundleOf(
            "CALLER_GRAPH_ID" to R.id.navHome,
            "title" to training.title,
        )
        fragment.findNavController().navigate(R.id.showMoreActions, bundle, null)
    }
}
