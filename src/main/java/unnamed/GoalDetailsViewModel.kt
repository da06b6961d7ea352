package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.Quadruple
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.AlignGoalListResponse
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import com.zalnovik.learning.repositories.IGoalRepository
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

/**
 * The align screen's view model (AlignGoalFragment): the goals of [userIdFlow]'s user (the signed-in user's
 * at first, another's once picked in the manage-by sheet: [searchMemberResult]) a goal may be aligned to, the goal
 * picked there ([alignGoalResult]) and, on Align, that goal's details with its tasks and targets, success
 * descriptors and the hierarchy the aligned goal would stand in ([detailsResult]).
 */
class GoalDetailsViewModel(
    val goalRepository: IGoalRepository,
    val user: User,
) : ViewModel() {

    /** The repository under the name the align list's collector reads it. */
    val repository: IGoalRepository get() = goalRepository

    var hasLoaded: Boolean = false
    /** Whether the aligned goal's own tasks and targets and success descriptors replace the form's (not offered here). */
    var shouldOverride: Boolean = false

    val detailsResult =
        MutableLiveData<Resource<Quadruple<GoalDetailsResponseBean?, GoalTaskTargetResponse?, SuccessDescriptorsModel?, GoalHierarchyList?>?>>()
    val alignGoalResult =
        MutableLiveData<AlignGoalListResponse.AlignGoalModel?>()
    val searchMemberResult = MutableLiveData<SearchTeamMemberResponse.SearchTeamMember>()

    val userIdFlow = MutableStateFlow(user.id.toString())
    val alignGoalStateFlow = MutableStateFlow<PagingData<AlignGoalListResponse.AlignGoalModel>?>(null)

    init {
        // Waits for userIdFlow to hold one value for 500 ms before clearing alignGoalResult;
        // collectLatest drops a clear still pending when a newer id arrives.
        viewModelScope.launch {
            userIdFlow
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                    alignGoalResult.postValue(null)
                }
        }
        // Clears the result at once, without waiting the 500 ms of the debounced collector.
        alignGoalResult.postValue(null)
        viewModelScope.launch { AlignGoalsCollector(this@GoalDetailsViewModel).collect(this) }
    }

    /**
     * The picked goal [parentGoalId]'s details: loading first, then (GoalDataLoader) the goal, its targets and tasks,
     * its success descriptors and the hierarchy it heads; a failure posts its message.
     */
    fun loadAlignGoalDetails(parentGoalId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                coroutineScope { GoalDataLoader(this@GoalDetailsViewModel, parentGoalId, true, true).load(this) }
            } catch (e: Exception) {
                detailsResult.postValue(Resource.error(e.message ?: "", null))
            }
        }
    }
}
