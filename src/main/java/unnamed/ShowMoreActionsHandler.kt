/*
 * Handles a more-actions request from a past-due fragment. It stores the chosen training, its
 * actions, its curriculum metadata and the parent name on the fragment's view model, then
 * navigates to the more-actions destination. Only the caller graph id and the title go through
 * navigation arguments; the rest stays on the view model.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.transcript.transcriptMetrics.PastDueFragment

class ShowMoreActionsHandler(private val fragment: PastDueFragment) :
    Function4<Training, List<TrainingAction>, CurriculumEventMetaData?, String, Unit> {

    override fun invoke(
        training: Training,
        actions: List<TrainingAction>,
        curriculumEventMetaData: CurriculumEventMetaData?,
        parentName: String
    ) {
        fragment.moreActionsViewModel.value.apply {
            this.training = training
            this.trainingActions = actions
            this.curriculumEventMetaData = curriculumEventMetaData
            this.launchSource = parentName
        }

        val bundle = BundleBuilder.createBundle(
            "CALLER_GRAPH_ID" to R.id.navHome,
            "title" to training.title
        )

        NavHostFragment.findNavController(fragment)
            .navigate(R.id.showMoreActions, bundle, null)
    }
}
