/*
 * Builds the follow-ups list for a dashboard by combining the repository's active follow-ups with
 * a user and status filter. Filter edits go into filterState. refreshSelection then copies them
 * into selectionState, and only that change recomputes followUps. A status posted to
 * selectedStatus is added and applied in one step. A separate collector reads assignee ids and
 * names out of follow-up content into contentByUserId and republishes them as the filter's
 * assignee choices.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.FollowUpStatus
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import timber.log.Timber

class CheckInsFollowUpsViewModel @Inject constructor(
    val networkUtilWrapper: NetworkUtilWrapper,
    val user: User,
    val repository: CheckInsRepository,
    val glide: ImageRequestFactory,
    private val coroutineUtils: CoroutineScopeFactory,
) : ViewModel() {
    /**
     * Read once, on first use, so the line between past due and due soon stays fixed for the
     * ViewModel's lifetime instead of moving with the clock.
     */
    val nowMillis: Long by lazy { System.currentTimeMillis() }
    val localization: CheckInsLocalization by lazy { repository.getLocalCheckInsLocalization() }
    /**
     * Maps assignee id to display name. Entries are added or overwritten but never removed, so
     * users seen in earlier emissions stay selectable. Key 0 is the all-users entry.
     */
    val contentByUserId = hashMapOf<Long, String>()

    //Internal
    val filterState = MutableStateFlow(FollowUpsFilterUiState())
    val selectedStatus = MutableStateFlow(FollowUpStatus.NONE)

    //Details view
    val selectionState = MutableStateFlow(FollowUpsAppliedFilter())
    val followUps = combine(
        repository.getAllActiveFollowUps(),
        selectionState
    ) { open, toggleState ->
        Timber.v("FollowUpsDashboardFragmentViewModel:: SomeChangeInRepo")
        // The check completed == false also drops follow-ups whose completed is null, and a null
        // list becomes empty.
        val followUps = open?.filter { it.completed == false } ?: arrayListOf()
        if (!toggleState.applyFilter) return@combine FollowUpsUiState(followUps)
        // Example: with selectedUserList {0, 5}, assignees 5 and null are kept and 7 is dropped.
        // Without 0, only 5 is kept, and the nullable assignee id is compared directly.
        val initialList = when {
            toggleState.selectedUserList.isNotEmpty() -> if (toggleState.selectedUserList.contains(0L)) {
                // Follow-ups without an assignee are kept when the "all users" entry (0) is selected
                followUps.filter {
                    val id = it.assigneeId?.toLong() ?: return@filter true
                    return@filter toggleState.selectedUserList.contains(id)
                }
            } else {
                followUps.filter { toggleState.selectedUserList.contains(it.assigneeId?.toLong()) }
            }
            else -> followUps
        }
        val statusList = arrayListOf<FollowUpModel>()
        // Each selected status adds its own matches, so the result is grouped by status in set
        // order. The three date rules don't overlap, so no follow-up is added twice.
        toggleState.statusType.forEach { type ->
            when (type) {
                FollowUpStatus.PAST_DUE -> statusList.addAll(
                    initialList.filter {
                        // Any due date before nowMillis counts as past due, and a follow-up with
                        // no due date is excluded here.
                        DateUtils.parseDateToMillis(it.dueDate ?: return@filter false) < nowMillis
                    }
                )
                FollowUpStatus.DUE_SOON -> statusList.addAll(
                    initialList.filter {
                        (it.dueDate?.let { DateUtils.parseDateToMillis(it) }?.let { time -> time >= nowMillis } ?: false)
                    }
                )
                // Only follow-ups with no due date at all count as due later.
                FollowUpStatus.DUE_LATER -> statusList.addAll(initialList.filter { it.dueDate == null })
                else -> { /*Do Nothing*/ }
            }
        }
        // A non-empty status set that holds only statuses without a rule above, such as NONE,
        // yields an empty list.
        return@combine if (toggleState.statusType.isNotEmpty()) FollowUpsUiState(statusList)
        else FollowUpsUiState(initialList)
    }
        .stateIn(viewModelScope, WhileSubscribedPolicy.whileSubscribed, FollowUpsUiState(null))

    //State
    val uiState = MutableStateFlow(FollowUpActionUIState())

    init {
        viewModelScope.launch {
            repository.getAllActiveFollowUps().collectLatest { openFollowUps ->
                if (!openFollowUps.isNullOrEmpty()) {
                    // Added on each non-empty emission. An id that fails to parse also lands on
                    // key 0 and overwrites this empty name.
                    contentByUserId[0L] = ""
                    openFollowUps.forEach { model ->
                        model.content?.let { content ->
                            val userMapPattern = "@@(\\d+)\\|@(.+?)@@".toRegex()
                            val userMapMatch = userMapPattern.find(content)
                            if (userMapMatch != null) {
                                val assignedUserId = userMapMatch.groups[1]?.value?.toLongOrNull() ?: 0L
                                val assignedUserName = userMapMatch.groups[2]?.value.orEmpty()
                                contentByUserId[assignedUserId] = assignedUserName
                            }
                        }
                    }
                }
                // Also runs for an empty list, republishing the names already collected. isChecked
                // keeps existing selections, and the list follows HashMap order, which is not
                // fixed.
                filterState.update { state ->
                    state.copy(
                        assignedUsers = contentByUserId.map {
                            val userId = it.key
                            val userName = it.value
                            AssigneeUser(
                                userId = userId,
                                userName = userName,
                                isChecked = state.selectedUserIds.contains(userId)
                            )
                        }
                    )
                }
            }
        }
        viewModelScope.launch {
            // NONE is ignored. Any other status is added to the filter and applied at once.
            selectedStatus.collectLatest { status ->
                if (status != FollowUpStatus.NONE) {
                    addStatus(status)
                    refreshSelection()
                }
            }
        }
    }

    /**
     * addStatus and removeStatus change only filterState, so the follow-ups list changes only
     * after this copies it into selectionState. With no users and no statuses selected,
     * applyFilter is false and all open follow-ups are shown.
     */
    fun refreshSelection() = selectionState.update { _ ->
        val state = filterState.value
        FollowUpsAppliedFilter(
            selectedUserList = state.selectedUserIds,
            statusType = state.selectedStatuses,
            applyFilter = state.selectedUserIds.isNotEmpty() || state.selectedStatuses.isNotEmpty()
        )
    }

    fun removeStatus(status: FollowUpStatus) = filterState.update { state ->
        val statuses = state.selectedStatuses.toMutableSet().apply { remove(status) }
        state.copy(selectedStatuses = statuses)
    }

    fun addStatus(status: FollowUpStatus) = filterState.update { state ->
        val statuses = state.selectedStatuses.toMutableSet().apply { add(status) }
        state.copy(selectedStatuses = statuses)
    }
}
