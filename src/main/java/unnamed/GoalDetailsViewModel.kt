package unnamed

import com.zalnovik.learning.models.Quadruple
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.AlignGoalListResponse
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import com.zalnovik.learning.repositories.IGoalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class GoalDetailsViewModel @Inject constructor(
    val goalRepository: IGoalRepository,
    val user: User,
    val systemMessageUtil: MessageUtil,
    val glide: ImageLoader
) : CloseableViewModel() {

    var hasLoaded: Boolean = false

    val detailsResult =
        LiveValue<Resource<Quadruple<GoalDetailsResponseBean, GoalTaskTargetResponse, SuccessDescriptorsModel, GoalHierarchyList>>>()
    val alignGoalResult =
        LiveValue<AlignGoalListResponse.AlignGoalModel?>()
    val searchMemberResult = LiveValue<SearchTeamMemberResponse.SearchTeamMember>()

    val userIdFlow = MutableStateFlow(user.id.toString())
    val alignGoalStateFlow = MutableStateFlow<PagingHolder<AlignGoalListResponse.AlignGoalModel>?>(null)

    init {
        // Waits for userIdFlow to hold one value for 500 ms before clearing alignGoalResult;
        // collectLatest drops a clear still pending when a newer id arrives.
        modelScope.launch {
            userIdFlow
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                    alignGoalResult.postValue(null)
                }
        }
        // Clears the result at once, without waiting the 500 ms of the debounced collector.
        alignGoalResult.postValue(null)
    }
}
