package unnamed

import android.os.Bundle
import com.zalnovik.learning.R
import com.zalnovik.learning.ilt.EventDetailsFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training

class ShowMoreActionsHandler3(private val fragment: EventDetailsFragment) : (Training, List<Any>, CurriculumEventMetaData?, String) -> Unit {
    override fun invoke(training: Training, actions: List<Any>, data: CurriculumEventMetaData?, parentName: String) {
        // The cast throws unless the action view model is a TrainingViewModel. State is set before
        // navigating so it is ready when showMoreActions opens.
        with(fragment.actionViewModel.value as TrainingViewModel) {
            setTraining(training)
            setTrainingActions(actions)
            curriculumEventMetaData = data
            setLaunchSource(parentName)
        }
        // Passes the event details graph id under CALLER_GRAPH_ID, plus the training title.
        val bundle: Bundle = BundleBuilder.createBundle(
            "CALLER_GRAPH_ID" to R.id.graphEventDetails,
            "title" to training.title
        )
        NavigationUtils.findNavController(fragment).navigate(R.id.showMoreActions, bundle, null)
    }
}
