/*
 * Copies the chosen training, its actions, event metadata and parent name into the
 * TrainingViewModel held by the fragment, then navigates to showMoreActions with a bundle carrying
 * the caller graph id and the training title.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

class ShowMoreActionsInvoker(
    val fragment: LoDetailsModernBaseFragment,
) : Function4<Training, List<*>, CurriculumEventMetaData?, String, Unit> {

    override fun invoke(
        training: Training,
        actions: List<*>,
        eventMetaData: CurriculumEventMetaData?,
        parentName: String,
    ) {
        val value = fragment.trainingViewModelLazy.value as TrainingViewModel
        value.training = training
        @Suppress("UNCHECKED_CAST")
        value.trainingActions = actions as List<TrainingAction>
        value.curriculumEventMetaData = eventMetaData
        value.launchSource = parentName
        val bundle = BundleBuilder.createBundle(
            "CALLER_GRAPH_ID" to R.id.trainingDetailsBaseModern,
            "title" to training.title,
        )
        fragment.findNavController().navigate(R.id.showMoreActions, bundle, null)
    }
}
