package unnamed

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.goals.GoalListResponse
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import com.zalnovik.learning.models.goals.TeamGoalTeamMemberResponse
import com.zalnovik.learning.repositories.IGoalRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The team's goals: the team members with their goal progress for the selected filter
 * (TeamGoalMemberListFragment), and one member's goals (TeamMemberGoalListFragment). The filter
 * starts as the current period of the goal preferences.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TeamMemberGoalListViewModel @Inject constructor(
    private val goalRepository: IGoalRepository
) : ViewModel() {

    /** The filter of the team list; a member's goals open with it. Null until the screen seeds it. */
    val selectedFilter = MutableStateFlow<GoalMoreFilterSelectedBean?>(null)

    /** The member whose goals TeamMemberGoalListFragment shows; -1 until set. */
    val memberId = MutableStateFlow(-1)

    val teamMemberFlow: Flow<PagingData<TeamGoalTeamMemberResponse.TeamGoalTeamMember>> =
        selectedFilter.filterNotNull().flatMapLatest { goalRepository.fetchTeamList(it) }.cachedIn(viewModelScope)

    val memberGoalListFlow: Flow<PagingData<GoalListResponse.Goal>> =
        combine(memberId, selectedFilter) { id, filter -> id to filter }
            .flatMapLatest { (id, filter) -> if (id < 0 || filter == null) emptyFlow() else goalRepository.fetchMemberGoalList(id, filter) }
            .cachedIn(viewModelScope)
}
