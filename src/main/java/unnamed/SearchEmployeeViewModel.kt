/*
 * Backs an employee search screen. Each new non-blank input starts a repository search capped at
 * 50 results, and the result goes into resultsState. uiState combines the input, that result and
 * the team member list into one SearchState. Blank input shows the team members, and other input
 * maps the load result to Loading, Error or Success. The localization is read once and attached to
 * every state.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.SearchEmployeeBean
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.repositories.CheckInsRepository
import com.zalnovik.learning.repositories.SearchEmployeeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class SearchEmployeeViewModel @Inject constructor(
    val searchEmployeeRepository: SearchEmployeeRepository,
    val repository: CheckInsRepository,
    val user: User
) : ViewModel() {

    /**
     * Written by the UI; a blank value switches uiState to the team member list.
     */
    val searchInput = MutableStateFlow("")

    /**
     * A new input equal to this value is skipped and not searched again.
     */
    val lastSearchedInput = MutableStateFlow("")

    /**
     * lazy reads the local localization on the first getLocalization call and reuses that object
     * afterwards.
     */
    private val localization: Lazy<CheckInsLocalization?> = lazy {
        repository.getLocalCheckInsLocalization()
    }

    /**
     * Starts as Loading, so non-blank input shows Loading until the first search emits.
     */
    val resultsState = MutableStateFlow<ApiLoadResult<List<CheckInsUserModel>>>(
        value = ApiLoadResult.Loading
    )

    init {
        viewModelScope.launch {
            // collectLatest cancels the running block, including the inner collection, when new
            // input arrives, so an older term stops writing results.
            searchInput.collectLatest {
                // Skipping keeps the previous resultsState value. uiState ignores that value while
                // the input is blank.
                if (
                    it.isBlank() ||
                    it == lastSearchedInput.value
                ) {
                    return@collectLatest
                }

                val userModel = SearchEmployeeBean(
                    searchTerm = it,
                    maxResults = 50
                )

                searchEmployeeRepository.searchEmployee(
                    searchEmployeeBean = userModel
                ).collectLatest { userData ->
                    resultsState.value = userData
                }
            }
        }
    }

    /**
     * combine emits only after all three sources have emitted at least once, and then again on
     * each change; until then, subscribers see the Loading initial value with empty input.
     */
    val uiState: StateFlow<SearchState> = combine(
        flow = searchInput,
        flow2 = resultsState,
        flow3 = repository.getTeamMembers()
    ) { input, filteredList, teamsList ->
        if (
            input.isBlank()
        ) {
            // Prints "null" when the team list is null.
            Timber.v("SearchEmployeeViewModel::" + teamsList?.size)

            // A null team list becomes an empty list.
            SearchState.Success(
                searchList = teamsList ?: arrayListOf(),
                searchInput = input,
                localization = getLocalization()
            )
        } else {
            when (filteredList) {
                is ApiLoadResult.ApiResultError -> {
                    SearchState.Error(
                        searchInput = input,
                        localization = getLocalization()
                    )
                }

                ApiLoadResult.Loading -> {
                    SearchState.Loading(
                        searchInput = input,
                        localization = getLocalization()
                    )
                }

                is ApiLoadResult.Success -> {
                    SearchState.Success(
                        searchList = filteredList.data,
                        searchInput = input,
                        localization = getLocalization()
                    )
                }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = WhileSubscribedPolicy.whileSubscribed,
        initialValue = SearchState.Loading(
            searchInput = "",
            localization = getLocalization()
        )
    )

    fun getLocalization(): CheckInsLocalization? {
        return localization.value
    }

    /**
     * Each state carries the input and the localization, so the UI can render the field and labels
     * in every state.
     */
    interface SearchState {
        data class Loading(
            val searchInput: String,
            val localization: CheckInsLocalization?
        ) : SearchState

        data class Success(
            val searchList: List<CheckInsUserModel>,
            val searchInput: String,
            val localization: CheckInsLocalization?
        ) : SearchState

        data class Error(
            val searchInput: String,
            val localization: CheckInsLocalization?
        ) : SearchState
    }
}
