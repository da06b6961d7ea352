/*
 * Holds the sort option and the show-completed filter of a user's observation checklist as two
 * state flows. It combines them into uiState and switches to a fresh paged observation flow from
 * the repository whenever that state changes. On creation it logs an analytics event and, only
 * when offline, restores the last sort and filter from the repository's cache. While combining, it
 * also records whether unsynced note changes exist, so that hasOfflineChanges can report when they
 * have cleared.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.cachedIn
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.repositories.MyObservationRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class MyChecklistViewModel
    @Inject
    constructor(
        val user: User,
        private val observationRepository: MyObservationRepository,
        private val networkUtilWrapper: NetworkUtilWrapper,
        appAnalytics: AppAnalytics,
    ) : ViewModel() {

        private val logTag = "MyChecklistViewModel"

        // Both flows feed uiState, so writing either one re-runs the combine and, through
        // transformLatest, restarts the paging query.
        private val showCompleted = MutableStateFlow(false)
        private val sortValue = MutableStateFlow<MyChecklistSortOption?>(MyChecklistSortOption(R.string.my_checklist_sort_due_date_desc, TaskSortOrder.DUE_DATE_DESC))

        /** The sort the list is in, read by MyChecklistFragment (the sort options screen preselects it). */
        val sortKey: StateFlow<MyChecklistSortOption?> = sortValue

        // Shared eagerly in viewModelScope, so the combine runs from creation, not only once the
        // UI subscribes. Its initial value has a null sort, which checklistFlow maps to the
        // due-date-descending fallback.
        val uiState: StateFlow<CheckListUiState?> =
            combine(sortValue, showCompleted) { currentSort, showCompletedValue ->
                Timber.v("$logTag, MyChecklistViewModel -> combinedFlow called")
                Timber.v("$logTag, MyChecklistViewModel -> showCompletedValue : $showCompletedValue ")
                Timber.v("$logTag, MyChecklistViewModel -> currentSortValue : $currentSort ")
                // A null sort yields a null state, which checklistFlow also treats as the default
                // query.
                if (currentSort == null) return@combine null

                val observationWithOfflineChanges = observationRepository.getObservationWithNoteOfflineChanges()
                // Recomputed on every sort or filter change: with any note change not yet synced,
                // the next paging load skips its initial refresh. For example, one pending note
                // gives SKIP_INITIAL_REFRESH and none gives LAUNCH_INITIAL_REFRESH.
                initialRefreshMode =
                    if (observationWithOfflineChanges.isNotEmpty()) {
                        InitializeAction.SKIP_INITIAL_REFRESH
                    } else {
                        InitializeAction.LAUNCH_INITIAL_REFRESH
                    }

                CheckListUiState(
                    sort = currentSort,
                    showCompleted = showCompletedValue,
                )
            }.stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                CheckListUiState(showCompleted = false, sort = null),
            )

        // Shared flow for when data repository updates and/or sort and filter values are changed from the UI
        val checklistFlow: Flow<PagingData<Observation>> =
            uiState.transformLatest { checkListUiStateVal ->
                emitAll(
                    checkListUiStateVal?.let { state ->
                        state.sort?.let {
                            // transformLatest cancels the previous repository flow when a new
                            // state arrives, and cachedIn keeps loaded pages for new collectors
                            // until viewModelScope ends.
                            createChecklistFlow(sortByEnum = it.myChecklistSortByEnum, showCompleted = state.showCompleted)
                        }
                    } ?: createChecklistFlow(sortByEnum = TaskSortOrder.DUE_DATE_DESC, showCompleted = false),
                )
            }.cachedIn(viewModelScope)

        // hasOfflineChanges reads this only when it emits; changing it does not by itself make
        // that flow emit.
        var initialRefreshMode: InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

        init {
            // Logged once for each view model instance, with the checklist type tagged as Self.
            appAnalytics.logOnlineAmplitudeEvent(
                AppAnalytics.AmplitudeEventType.VIEW_OBSERVATION_CHECKLIST,
                AmplitudeEventTracker().apply {
                    putStringProperty(AmplitudeEventTracker.AmplitudeProperty.CHECKLIST_TYPE, "Self")
                },
            )
            viewModelScope.launch {
                // When the network is available the cache is not read, so the run branch below
                // sets due date descending and showCompleted keeps its current value.
                val cachedSortAndFilter =
                    if (networkUtilWrapper.isNetworkAvailable()) {
                        null
                    } else {
                        // Cached values are needed to be queried only in case of network is not available
                        observationRepository.getCachedSortAndFilterValues()
                    }
                Timber.v("$logTag, MyChecklistViewModel -> (init) cachedSortAndFilter : $cachedSortAndFilter")
                cachedSortAndFilter?.also {
                    val sortValueResourcePair: Pair<Int, TaskSortOrder> =
                        when (Pair(it.sortBy, it.sortOrder)) {
                            Pair("name", "ASC") -> Pair(R.string.my_checklist_sort_name_asc, TaskSortOrder.NAME_ASC)
                            Pair("name", "DESC") -> Pair(R.string.my_checklist_sort_name_desc, TaskSortOrder.NAME_DESC)
                            Pair("duedate", "ASC") -> Pair(R.string.my_checklist_sort_due_date_asc, TaskSortOrder.DUE_DATE_ASC)
                            Pair("duedate", "DESC") -> Pair(R.string.my_checklist_sort_due_date_desc, TaskSortOrder.DUE_DATE_DESC)
                            Pair("status", "ASC") -> Pair(R.string.my_checklist_sort_status_asc, TaskSortOrder.STATUS_ASC)
                            Pair("status", "DESC") -> Pair(R.string.my_checklist_sort_status_desc, TaskSortOrder.STATUS_DESC)
                            else -> Pair(R.string.my_checklist_sort_due_date_desc, TaskSortOrder.DUE_DATE_DESC)
                        }
                    sortValue.value = MyChecklistSortOption(itemStringResourceId = sortValueResourcePair.first, myChecklistSortByEnum = sortValueResourcePair.second)
                    showCompleted.value = it.showCompleted
                } ?: run {
                    sortValue.value =
                        MyChecklistSortOption(
                            itemStringResourceId = R.string.my_checklist_sort_due_date_desc,
                            myChecklistSortByEnum = TaskSortOrder.DUE_DATE_DESC,
                        )
                }
            }
        }

        val hasOfflineChanges: Flow<Boolean> =
            observationRepository
                .observeIsAnyOfflineChangesPresentFlow()
                .transformLatest { isChangePresent ->
                    emitAll(
                        flow {
                            // Emits true only when no offline changes remain while the mode is
                            // still SKIP from a combine that had seen some. For example, a pending
                            // note sets SKIP, and once the repository reports none this emits
                            // true. Before any pending note it emits false.
                            emit(!isChangePresent && initialRefreshMode == InitializeAction.SKIP_INITIAL_REFRESH)
                        },
                    )
                }

        @OptIn(ExperimentalCoroutinesApi::class)
        private fun createChecklistFlow(
            sortByEnum: TaskSortOrder,
            showCompleted: Boolean,
        ): Flow<PagingData<Observation>> {
            Timber.v("$logTag, MyChecklistViewModel -> (myChecklistList) called")
            // This when is an expression with no else branch, so it must cover every
            // TaskSortOrder; a new sort order fails to compile until it is mapped here.
            val (sortField, sortOrder) =
                when (sortByEnum) {
                    TaskSortOrder.NAME_ASC -> Pair("name", "ASC") // Name Ascending
                    TaskSortOrder.NAME_DESC -> Pair("name", "DESC") // Name Descending
                    TaskSortOrder.DUE_DATE_ASC -> Pair("duedate", "ASC") // Due Date Ascending
                    TaskSortOrder.DUE_DATE_DESC -> Pair("duedate", "DESC") // Due Date Descending
                    TaskSortOrder.STATUS_ASC -> Pair("status", "ASC") // Status Ascending
                    TaskSortOrder.STATUS_DESC -> Pair("status", "DESC") // Status Descending
                }
            return observationRepository.getObservationChecklistDataFlow(
                sortField,
                sortOrder,
                showCompleted,
            )
        }

        /**
         * Sorts the list by the option chosen on the sort options screen (the list reloads from its first page).
         * userId names the user whose checklists these are (the signed-in user's own).
         */
        fun setSortKey(key: MyChecklistSortOption, userId: Long) {
            // userId is only written to the log, and the query does not depend on it.
            Timber.v("$logTag, MyChecklistViewModel -> (setSortKey) $key for $userId")
            // Assigning an option equal to the current one does not re-emit, because StateFlow
            // skips values equal to its current one.
            sortValue.value = key
        }

        /** Shows completed checklists too, or hides them. */
        fun setShowCompleted(show: Boolean) {
            showCompleted.value = show
        }
    }
