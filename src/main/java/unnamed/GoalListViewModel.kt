package unnamed

import com.zalnovik.learning.models.goals.GoalOverallProgressResponse
import androidx.lifecycle.liveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.GoalListResponse
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.TeamGoalTeamMemberResponse
import com.zalnovik.learning.repositories.IGoalRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class GoalListViewModel @Inject constructor(
    val currentUser: User,
    val appAnalytics: AppAnalytics,
    val goalRepository: IGoalRepository
) : ViewModel() {

    /** The screens that open the progress dashboard and the filter sheet (GoalListFragmentDirections). */
    enum class ScreenName { GOAL_LIST, TEAM_GOAL_LIST, ALIGN_GOAL }

    var goalPreferences:GoalPreferenceResponse? = null

    var memberFilter:GoalMoreFilterSelectedBean?=null

    /** The filter of my goals list (GoalListFragment): seeded from the current period, replaced by the filter sheet. */
    var filterParam: GoalMoreFilterSelectedBean? = null

    /** The menu of the goal list (GoalListMenuProvider: sort) is offered. */
    val menuEnabled = MutableStateFlow(true)

    /** The overall progress of the goals of the filter as loaded (LoadGoalProgressJob). */
    val goalListEvents = MutableLiveData<Resource<GoalOverallProgressResponse>>()

    /** The overall progress of the goals of the filter, in whole percent, shown on the list's progress bar. */
    val goalProgress = MediatorLiveData<Int>().apply {
        addSource(goalListEvents) { resource -> resource.data?.let { value = (it.progressPercent ?: 0.0).toInt() } }
    }

    val goalFilterState = MutableStateFlow<GoalMoreFilterSelectedBean?>(null)

    /**
     * flatMapLatest cancels the previous repository flow whenever the filter changes. A null
     * filter gives an empty flow, so nothing loads until a filter is set.
     */
    val goalListFlow: Flow<PagingData<GoalListResponse.Goal>> = goalFilterState
        .flatMapLatest { filter ->
            filter?.let { goalRepository.getGoalList(it) }
                ?: emptyFlow()
        }

    val teamFilterState=MutableStateFlow<GoalMoreFilterSelectedBean?>(null)

    val teamMemberFlow: Flow<PagingData<TeamGoalTeamMemberResponse.TeamGoalTeamMember>> =teamFilterState.flatMapLatest { filter ->
        filter?.let { goalRepository.fetchTeamList(filter)}
            ?: emptyFlow()
    }

    /**
     * -1 is only the starting value. Each new id emitted here restarts memberGoalListFlow.
     */
    val memberUserId = MutableStateFlow<Int>(-1)

    /**
     * memberFilter is read only when memberUserId emits. Changing memberFilter alone does not
     * reload the list, and a null memberFilter gives an empty flow.
     */
    val memberGoalListFlow: Flow<PagingData<GoalListResponse.Goal>> =memberUserId.flatMapLatest { userFilterId->
        memberFilter?.let {goalRepository.fetchMemberGoalList(userFilterId,it)} ?: emptyFlow()
    }

    fun trackEvent(event: AppAnalytics.AmplitudeEventType, screen: String) {
        appAnalytics.logAmplitudeEventWithProperties(event, AmplitudeEventTracker().apply {
            putStringProperty(AmplitudeEventTracker.AmplitudeProperty.CURRENT_SCREEN, screen)
        })
    }

    /** The filter sheet's choice: the list and its progress follow it (a null choice keeps the filter). */
    fun applyFilter(filter: GoalMoreFilterSelectedBean?) {
        filter ?: return
        filterParam = filter
    }

    /** The goals of the filter, a page at a time; the overall progress of the same filter is loaded beside it. */
    fun getGoalList(filter: GoalMoreFilterSelectedBean): Flow<PagingData<GoalListResponse.Goal>> {
        loadGoalProgress(filter)
        return goalRepository.getGoalList(filter)
    }

    /** The progress dashboard's numbers: how many goals the filter holds, how many are completed, their overall progress. */
    fun loadOverallProgress(filter: GoalMoreFilterSelectedBean): LiveData<Resource<GoalOverallProgressResponse>> = liveData {
        emit(Resource.loading(null))
        emit(goalRepository.getGoalOverallProgress(filter))
    }

    private fun loadGoalProgress(filter: GoalMoreFilterSelectedBean) {
        // The job reads the list's filter from goalFilterState.
        goalFilterState.value = filter
        viewModelScope.launch { LoadGoalProgressJob(this@GoalListViewModel)(this) }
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
