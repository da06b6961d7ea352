package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.TrainingAction
import javax.inject.Inject

/**
 * The unified curriculum detail's training actions: the one run from its screen (onActionClick; the screen runs it as a
 * training card runs its actions, TrainingCommandFactory); in the card pager, whether one is under way
 * (actionsState) and the actions the pager hands on (actionEvents). Written from its callers.
 */
class TrainingActionsViewModel @Inject constructor() : ViewModel() {
    private val running = MutableLiveData(false)
    val actionsState: LiveData<Boolean> = running
    val actionEvents = MutableLiveData<TrainingAction>()

    /** The action last run from the screen. */
    val lastAction = MutableLiveData<TrainingAction?>()

    fun onActionClick(action: TrainingAction) {
        lastAction.value = action
    }
}
