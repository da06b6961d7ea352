/*
 * Drives five paged attendee lists for one training, one per registration state, plus their
 * counts, the current selection and the outcome of a bulk state change. Each list is a lazily
 * built flow that reruns whenever its filter string changes. On each run it asks the repository
 * for that state's pages, using the shared pageConfig and the matching count flow, and
 * transformLatest drops the previous query. register must run first, since it sets trainingID and
 * replaces the initial PageConfig(0, 0). Selection calls fill selectedAttendeeIds and
 * selectedState, which updateAttendeeState posts to the repository before clearing them and
 * reporting through resultState.
 */
package unnamed

import com.zalnovik.learning.models.lxp.attendeesModel.AttendeeUIModel
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.common.PagingDataLoadingStates
import com.zalnovik.learning.repositories.lxp.IAttendeesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import androidx.lifecycle.ViewModel
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.attendeesModel.AttendeesActionRequest
import kotlinx.coroutines.coroutineScope

class AttendeesViewModel @Inject constructor(internal val attendeesRepository: IAttendeesRepository): ViewModel() {
    /**
     * Read by every pager with a nonzero page size and by updateAttendeeState; reading it before
     * register assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var trainingID:String
    /**
     * Shared by all five pagers and read only when a filter emits, so a new value takes effect on
     * each list's next reload, not at once. A starting page size of 0 makes every pager emit empty
     * data until register runs.
     */
    private val pageConfig:MutableStateFlow<PageConfig> =
        MutableStateFlow(PageConfig(0, 0))
    /**
     * Filter values act only as reload triggers: the flow classes ignore their text. Each action
     * method appends a word so the value always differs, since a StateFlow does not re-emit a
     * value equal to its current one.
     */
    private val pendingFilter = MutableStateFlow("")
    private val approvedFilter = MutableStateFlow("")
    private val rejectedFilter = MutableStateFlow("")
    private val unregisteredFilter = MutableStateFlow("")
    private val completedFilter = MutableStateFlow("")
    /**
     * Null until the first updateAttendeeState call, then loading, followed by success with the
     * new state or error with the failure code.
     */
    val resultState: MutableStateFlow<Resource<EnrollmentStatusFilter>?> =
        MutableStateFlow(null)
    val resultStateFlow: StateFlow<Resource<EnrollmentStatusFilter>?> =
        resultState.asStateFlow()

    val selectedAttendeeIds = MutableStateFlow<List<String>>(emptyList())
    val selectedAttendeeIdsFlow = selectedAttendeeIds.asStateFlow()

    /** The state of the tab the selected attendees were picked in (their registrations' current state). */
    var selectedState: EnrollmentStatusFilter = EnrollmentStatusFilter.approved

    /**
     * Set to the select-all flag by selectAll and reset to false after a successful state change.
     */
    val isRefreshing = MutableStateFlow(false)
    val isRefreshingFlow = isRefreshing.asStateFlow()

    /**
     * Each count flow is passed to the repository together with the query for its state; outside
     * code sees only the read-only views.
     */
    private val pendingCount = MutableStateFlow(0)
    val pendingCountFlow = pendingCount.asStateFlow()

    private val approvedCount = MutableStateFlow(0)
    val approvedCountFlow = approvedCount.asStateFlow()

    private val rejectedCount = MutableStateFlow(0)
    val rejectedCountFlow = rejectedCount.asStateFlow()

    private val completedCount = MutableStateFlow(0)
    val completedCountFlow = completedCount.asStateFlow()

    private val unregisteredCount = MutableStateFlow(0)
    val unregisteredCountFlow = unregisteredCount.asStateFlow()

    /**
     * lazy defers building the flow until a screen first reads .value; the pager then loads once
     * for the initial empty filter and again after each approve call.
     */
    val approvedPager = lazy {
        approvedFilter.transformLatest(ApprovedAttendeesFlow())
    }

    val pendingPager = lazy {
        pendingFilter.transformLatest(PendingAttendeesFlow())
    }

    val completedPager = lazy {
        completedFilter.transformLatest(CompletedAttendeesFlow())
    }

    val rejectedPager = lazy {
        rejectedFilter.transformLatest(RejectedAttendeesFlow())
    }

    val unregisteredPager = lazy {
        unregisteredFilter.transformLatest(UnregisteredAttendeesFlow())
    }


    val approvedLoadState = MutableStateFlow<PagingDataLoadingStates>(PagingDataLoadingStates())
    /**
     * Each presented event replaces the snapshot list with the presenter's current snapshot. The
     * presenter is declared before approvedAttendees because that field's initializer calls
     * snapshot(). The override may name the later field because it runs only when events arrive,
     * after construction.
     */
    private val approvedPresenter: PagingDataPresenter<AttendeeUIModel> = object : PagingDataPresenter<AttendeeUIModel>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<AttendeeUIModel>) {
            approvedAttendees.value = approvedPresenter.snapshot()
        }
    }
    private val approvedAttendees = MutableStateFlow<ItemSnapshotList<AttendeeUIModel>>(approvedPresenter.snapshot())


    val completedLoadState =
        MutableStateFlow<PagingDataLoadingStates>(PagingDataLoadingStates())
    private val completedPresenter: PagingDataPresenter<AttendeeUIModel> = object : PagingDataPresenter<AttendeeUIModel>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<AttendeeUIModel>) {
            completedAttendees.value = completedPresenter.snapshot()
        }
    }
    private val completedAttendees =
        MutableStateFlow<ItemSnapshotList<AttendeeUIModel>>(completedPresenter.snapshot())


    val pendingLoadState = MutableStateFlow<PagingDataLoadingStates>(PagingDataLoadingStates())
    private val pendingPresenter: PagingDataPresenter<AttendeeUIModel> = object : PagingDataPresenter<AttendeeUIModel>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<AttendeeUIModel>) {
            pendingAttendees.value = pendingPresenter.snapshot()
        }
    }
    private val pendingAttendees =
        MutableStateFlow<ItemSnapshotList<AttendeeUIModel>>(pendingPresenter.snapshot())


    val rejectedLoadState = MutableStateFlow<PagingDataLoadingStates>(PagingDataLoadingStates())
    private val rejectedPresenter: PagingDataPresenter<AttendeeUIModel> = object : PagingDataPresenter<AttendeeUIModel>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<AttendeeUIModel>) {
            rejectedAttendees.value = rejectedPresenter.snapshot()
        }
    }
    private val rejectedAttendees =
        MutableStateFlow<ItemSnapshotList<AttendeeUIModel>>(rejectedPresenter.snapshot())


    val unregisteredLoadState =
        MutableStateFlow<PagingDataLoadingStates>(PagingDataLoadingStates())
    private val unregisteredPresenter: PagingDataPresenter<AttendeeUIModel> = object : PagingDataPresenter<AttendeeUIModel>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<AttendeeUIModel>) {
            unregisteredAttendees.value = unregisteredPresenter.snapshot()
        }
    }
    private val unregisteredAttendees =
        MutableStateFlow<ItemSnapshotList<AttendeeUIModel>>(unregisteredPresenter.snapshot())

    // Without a page size, an empty page is emitted instead of querying the repository
    inner class ApprovedAttendeesFlow : suspend (FlowCollector<PagingData<AttendeeUIModel>>, String) -> Unit {
        // Called by transformLatest with each filter value. pageConfig is read once per run, and
        // emitAll keeps forwarding the repository's paging flow for "approved" until the next
        // filter value cancels this run.
        override suspend fun invoke(collector: FlowCollector<PagingData<AttendeeUIModel>>, filter: String) {
            val emittedValue = when {
                pageConfig.value.pageSize == 0 -> {
                    flowOf(PagingData.empty())
                }
                else -> {
                    val resultPageConfig = pageConfig.value
                    attendeesRepository.getAttendeesListByState(trainingID, "approved", resultPageConfig, approvedCount)
                }
            }
            collector.emitAll(emittedValue)
        }
    }

    /**
     * Same as ApprovedAttendeesFlow except for the state literal "pending" and pendingCount.
     */
    inner class PendingAttendeesFlow : suspend (FlowCollector<PagingData<AttendeeUIModel>>, String) -> Unit {
        override suspend fun invoke(collector: FlowCollector<PagingData<AttendeeUIModel>>, filter: String) {
            val emittedValue = when {
                pageConfig.value.pageSize == 0 -> {
                    flowOf(PagingData.empty())
                }
                else -> {
                    val resultPageConfig = pageConfig.value
                    attendeesRepository.getAttendeesListByState(trainingID, "pending", resultPageConfig, pendingCount)
                }
            }
            collector.emitAll(emittedValue)
        }
    }

    inner class RejectedAttendeesFlow : suspend (FlowCollector<PagingData<AttendeeUIModel>>, String) -> Unit {
        override suspend fun invoke(collector: FlowCollector<PagingData<AttendeeUIModel>>, filter: String) {
            val emittedValue = when {
                pageConfig.value.pageSize == 0 -> {
                    flowOf(PagingData.empty())
                }
                else -> {
                    val resultPageConfig = pageConfig.value
                    attendeesRepository.getAttendeesListByState(trainingID, "rejected", resultPageConfig, rejectedCount)
                }
            }
            collector.emitAll(emittedValue)
        }
    }

    inner class CompletedAttendeesFlow : suspend (FlowCollector<PagingData<AttendeeUIModel>>, String) -> Unit {
        override suspend fun invoke(collector: FlowCollector<PagingData<AttendeeUIModel>>, filter: String) {
            val emittedValue = when {
                pageConfig.value.pageSize == 0 -> {
                    flowOf(PagingData.empty())
                }
                else -> {
                    val resultPageConfig = pageConfig.value
                    attendeesRepository.getAttendeesListByState(trainingID, "completed", resultPageConfig, completedCount)
                }
            }
            collector.emitAll(emittedValue)
        }
    }

    inner class UnregisteredAttendeesFlow : suspend (FlowCollector<PagingData<AttendeeUIModel>>, String) -> Unit {
        override suspend fun invoke(collector: FlowCollector<PagingData<AttendeeUIModel>>, filter: String) {
            val emittedValue = when {
                pageConfig.value.pageSize == 0 -> {
                    flowOf(PagingData.empty())
                }
                else -> {
                    val resultPageConfig = pageConfig.value
                    attendeesRepository.getAttendeesListByState(trainingID, "unregistered", resultPageConfig, unregisteredCount)
                }
            }
            collector.emitAll(emittedValue)
        }
    }

    /**
     * Appending keeps each value new: "" becomes "approved", then "approvedapproved". Each call
     * therefore reloads only the approved list, and the string grows by one word per call.
     */
    fun approve() {
        approvedFilter.value += "approved"
    }

    fun reject() {
        rejectedFilter.value += "rejected"
    }

    fun markPending() {
        pendingFilter.value += "pending"
    }

    fun complete() {
        completedFilter.value += "completed"
    }

    fun unregister() {
        unregisteredFilter.value += "unregistered"
    }

    /** Opens the list of a live event's attendees: the pagers load it, pageConfig.pageSize (20) at a time. */
    fun register(trainingID: String, filter: EnrollmentStatusFilter) {
        this.trainingID = trainingID
        // Replaces the zero page size with PageConfig's defaults. Lists already collected keep
        // their data until their filter changes, because pagers read pageConfig only when a filter
        // emits.
        pageConfig.value = PageConfig()
    }

    /** Selects (or clears) every loaded attendee of the tab of [state]. */
    fun selectAll(isSelected: Boolean, items: LazyPagingItems<AttendeeUIModel>, state: EnrollmentStatusFilter) {
        selectedState = state
        // items leaves out unloaded placeholders and mapNotNull drops attendees without an id, so
        // with 50 loaded rows of which 2 lack ids the selection holds 48; clearing sets an empty
        // list.
        selectedAttendeeIds.value = if (isSelected) items.itemSnapshotList.items.mapNotNull { it.id } else emptyList()
        isRefreshing.value = isSelected
    }

    /**
     * Records the tab state first so a later updateAttendeeState with an empty oldState uses it.
     * The id and flag then go to a RegistrationUpdater built for this view model and state.
     */
    fun onAttendeeSelected(id: String, isSelected: Boolean, state: EnrollmentStatusFilter) {
        selectedState = state
        RegistrationUpdater(this, state)(id, isSelected)
    }

}

/**
 * Moves the selected attendees from [oldState] (empty: the state of the tab they were selected in) to [newState]
 * (approved, rejected, mark_as_completed); on success the lists of both states load again and the selection clears.
 */
suspend fun updateAttendeeState(viewModel: AttendeesViewModel, oldState: String, newState: String) {
    // For example, an oldState of "" after selecting in the pending tab gives "pending".
    val currentState = oldState.ifEmpty { viewModel.selectedState.name }
    // Loading is published before the request, so observers see it for the whole call.
    viewModel.resultState.value = Resource.loading()
    // The selected ids are read at this moment and sent together with both states.
    val result = viewModel.attendeesRepository.postTrainingAction(
        viewModel.trainingID,
        AttendeesActionRequest(currentState, newState, viewModel.selectedAttendeeIds.value)
    )
    when (result) {
        is ApiResult.Success -> {
            // Selection and refresh flag are cleared only on success; on failure both keep their
            // values.
            viewModel.selectedAttendeeIds.value = emptyList()
            viewModel.isRefreshing.value = false
            // valueOf needs newState to equal an EnrollmentStatusFilter constant name exactly;
            // otherwise it throws IllegalArgumentException.
            viewModel.resultState.value = Resource.success(EnrollmentStatusFilter.valueOf(newState))
            // coroutineScope suspends until every coroutine StatusChangeHandler starts in it has
            // finished, so this function returns only after that follow-up work, and a failure
            // there propagates to the caller.
            coroutineScope { StatusChangeHandler(viewModel, currentState, newState).invoke(this) }
        }
        is ApiResult.Failure -> viewModel.resultState.value = Resource.error(code = result.error)
    }
}
