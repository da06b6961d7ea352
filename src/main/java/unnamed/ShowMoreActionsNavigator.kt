/*
 * Opens the more-actions screen for one training from the search list.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

class ShowMoreActionsNavigator(
    val fragment: SearchListFragment
) : Function4<Training, List<TrainingAction>, CurriculumEventMetaData?, String, Unit> {
    override fun invoke(
        training: Training,
        trainingActions: List<TrainingAction>,
        curriculumEventMetadata: CurriculumEventMetaData?,
        parentName: String
    ) {
        fragment.apply {
            // The training, its actions, curriculum event metadata and parent name are stored in
            // the shared actions view model before navigating, so the destination can read them
            // there.
            actionsViewModel.value.apply {
                this.training =
                    training
                this.trainingActions =
                    trainingActions
                this.curriculumEventMetaData =
                    curriculumEventMetadata
                launchSource = parentName
            }
            // The arguments carry the search graph as the caller graph id and the training title
            // as the screen title.
            NavHostFragment.findNavController(
                fragment
            )
                .navigate(
                    R.id.showMoreActions, BundleBuilder.createBundle(
                        Pair(
                            "CALLER_GRAPH_ID",
                            R.id.navSearchModern
                        ),
                        Pair("title", training.title)
                    ), null
                )
        }
    }
}
