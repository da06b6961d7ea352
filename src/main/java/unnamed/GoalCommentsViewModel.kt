package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import com.zalnovik.learning.repositories.IGoalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The view model of a goal's details (GoalDetailsFragment) that its tabs share through their parent fragment:
 * the goal, its tasks and targets and its success descriptors, loaded together for [goalIdState].
 */
class GoalCommentsViewModel @Inject constructor(
    val goalRepository: IGoalRepository,
    val currentUser: User
) : ViewModel() {

    val goalIdState = MutableStateFlow<Int?>(null)

    /** The goal; null until loaded or when the server has none. */
    val goalDetailsState = MutableStateFlow<GoalDetailsResponseBean.Data?>(null)

    /** The goal's tasks and targets (targets first); loading, success or the server's failure. */
    val taskTargetsState = MutableStateFlow<Resource<GoalTaskTargetResponse>?>(null)

    val successDescriptors = MutableLiveData<SuccessDescriptorsModel?>()

    /** A failure of the goal's own load (the message to show). */
    val loadError = MutableStateFlow<String?>(null)

    fun load(goalId: Int) {
        goalIdState.value = goalId
        taskTargetsState.value = Resource.loading(null)
        viewModelScope.launch {
            try {
                val details = goalRepository.getAlignGoalDetails2(goalId)
                goalDetailsState.value = details.data
                val targets = goalRepository.getTaskOrTargetList(goalId.toString(), "target").list.orEmpty()
                val tasks = goalRepository.getTaskOrTargetList(goalId.toString(), "task").list.orEmpty()
                taskTargetsState.value = Resource.success(GoalTaskTargetResponse(targets + tasks))
                successDescriptors.value = goalRepository.getSuccessDescriptors(goalId.toString())
            } catch (e: Exception) {
                loadError.value = e.message ?: ""
                taskTargetsState.value = Resource.error(e.message ?: "", null)
            }
        }
    }
}
