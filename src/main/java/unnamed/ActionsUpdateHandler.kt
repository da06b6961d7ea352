package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

/**
 * Hands each answer of a training's actions fetch on to the view model's actions (TrainingDetailBaseViewModel.refreshActions
 * adds it to its mediator for the latest fetch only). Written from its caller.
 */
class ActionsUpdateHandler(
    val training: Training,
    val forceRefresh: Boolean?,
    val viewModel: TrainingDetailBaseViewModel,
) : Observer<Resource<List<TrainingAction>?>> {
    override fun onChanged(value: Resource<List<TrainingAction>?>) {
        viewModel.mediator.value = value
    }
}
