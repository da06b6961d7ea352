package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.ilt.EventDetailsFragment
import com.zalnovik.learning.models.TrainingAction

/**
 * The event's actions as they come (kind 0): the first primary one on the primary action button (as the training
 * details bind it), the others behind the toolbar's "more" (EventDetailsMenuProvider).
 */
class TrainingActionsCallback(private val fragment: EventDetailsFragment, private val kind: Int) :
    Observer<Resource<List<TrainingAction>?>> {
    override fun onChanged(value: Resource<List<TrainingAction>?>) {
        val training = fragment.eventViewModel.training ?: return
        val actions = value.data ?: return
        val (found, primary) = EventDetailsFragment.findTrainingAction(actions, true)
        val button = fragment.binding.primaryActionButton
        if (found && primary != null) {
            button.bind(training, primary, fragment.eventViewModel.curriculumEventMeta, training.title)
            button.visibility = View.VISIBLE
        } else {
            button.reset()
            button.visibility = View.GONE
        }
        fragment.activity?.invalidateOptionsMenu()
    }
}
