/*
 * Opens the more-actions screen from the due-soon fragment: the training, its actions, curriculum
 * metadata and launch source are stored on the shared view model, then navigation to
 * showMoreActions passes only the caller graph id and the training title as arguments.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.transcript.transcriptMetrics.DueSoonFragment

class ShowMoreActionsFunction(private val _title: DueSoonFragment) : Function4<Training, List<TrainingAction>, CurriculumEventMetaData?, String, Unit> {
    override fun invoke(
        training: Training,
        actions: List<TrainingAction>,
        curriculumEventMetaData: CurriculumEventMetaData?,
        parentName: String
    ) {
        val sharedVM = _title.sharedViewModel.value
        sharedVM.training = training
        sharedVM.trainingActions = actions
        sharedVM.curriculumEventMetaData = curriculumEventMetaData
        sharedVM.launchSource = parentName
        val bundle = BundleBuilder
            .createBundle("CALLER_GRAPH_ID" to R.id.navHome, "title" to training.title)
        NavHostFragment.findNavController(_title).navigate(R.id.showMoreActions, bundle, null)
    }
}
