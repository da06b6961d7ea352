/*
 * Handles a request for more actions from the event details screen. It stores the training, its
 * actions, the metadata and the launch source on the fragment's view model. It then navigates to
 * the more-actions destination with a bundle of arguments.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.ilt.EventDetailsFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

class EventDetailsShowMoreActionsHandler(private val fragment: EventDetailsFragment) : (Training, List<Any>, CurriculumEventMetaData?, String) -> Unit {
    override fun invoke(training: Training, actions: List<Any>, data: CurriculumEventMetaData?, parentName: String) {
        // The `as` cast throws ClassCastException if actionViewModel is not a TrainingViewModel.
        with(fragment.actionViewModel as TrainingViewModel) {
            this.training = training
            @Suppress("UNCHECKED_CAST")
            trainingActions = actions as List<TrainingAction>
            curriculumEventMetaData = data
            launchSource = parentName
        }
        // The bundle holds the id of the event details graph and the training title for the
        // destination.
        val bundle: Bundle = BundleBuilder.createBundle(
            "CALLER_GRAPH_ID" to R.id.graphEventDetails,
            "title" to training.title
        )
        // The view model is filled in before navigating, so its fields are already set when the
        // destination opens.
        fragment.findNavController().navigate(R.id.showMoreActions, bundle, null)
    }
}
