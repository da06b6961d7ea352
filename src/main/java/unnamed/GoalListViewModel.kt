package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.GoalListResponse
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.TeamGoalStatus
import com.zalnovik.learning.models.goals.TeamGoalTeamMemberResponse
import com.zalnovik.learning.repositories.IGoalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

class GoalListViewModel @Inject constructor(
    val currentUser: User,
    val appAnalytics: AppAnalytics,
    private val goalRepository: IGoalRepository
) : CloseableViewModel() {

    var goalPreferences:GoalPreferenceResponse? = null

    var memberFilter:GoalMoreFilterSelectedBean?=null

    val lazyInitializedValue by lazy(ViewModelLazyInitializer(this, 2))

    val lazyFactoryValue by lazy(ViewModelLazyFactory(this, 2))

    val goalListEvents=e42<Resource<Any>>()


    val goalFilterState = MutableStateFlow<GoalMoreFilterSelectedBean?>(null)

    /**
     * flatMapLatest cancels the previous repository flow whenever the filter changes. A null
     * filter gives an empty flow, so nothing loads until a filter is set.
     */
    val goalListFlow: Flow<PagingHolder<GoalListResponse.Goal>> = goalFilterState
        .flatMapLatest { filter ->
            filter?.let { goalRepository.getGoalList(it) }
                ?: emptyFlow()
        }


    val teamListEvents=e42<List<TeamGoalStatus.StatusData>>()

    private val teamFilterState=MutableStateFlow<GoalMoreFilterSelectedBean?>(null)

    val teamMemberFlow: Flow<PagingHolder<TeamGoalTeamMemberResponse.TeamGoalTeamMember>> =teamFilterState.flatMapLatest { filter ->
        filter?.let { goalRepository.fetchTeamList(filter)}
            ?: emptyFlow()
    }



    /**
     * -1 is only the starting value. Each new id emitted here restarts memberGoalListFlow.
     */
    private val memberUserId = MutableStateFlow<Int>(-1)

    /**
     * memberFilter is read only when memberUserId emits. Changing memberFilter alone does not
     * reload the list, and a null memberFilter gives an empty flow.
     */
    val memberGoalListFlow: Flow<PagingHolder<GoalListResponse.Goal>> =memberUserId.flatMapLatest { userFilterId->
        memberFilter?.let {goalRepository.fetchMemberGoalList(userFilterId,it)} ?: emptyFlow()
    }


    /**
     * Returns true when there is no filter yet, or when the filter differs from period position 0
     * with these exact dates, cancelled goals hidden and completed goals shown.
     */
    fun isDateFilterChanged(startDate: String?, endDate: String?, isTeamGoal: Boolean): Boolean {

        val filter=if(isTeamGoal){
            teamFilterState.value
        }else{
            goalFilterState.value
        }

        return filter == null ||
                filter.selectedPeriodPos != 0 ||
                filter.startDate != startDate ||
                filter.endDate != endDate ||
                filter.displayCancelled ||
                filter.hideCompleted
    }



}
