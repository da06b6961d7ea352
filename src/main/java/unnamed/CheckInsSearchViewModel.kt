/*
 * Drives a check-ins employee search screen: text in searchInput is debounced and, when not blank,
 * sent to the employee search repository, whose results land in searchResultState. uiState
 * combines the input, that result and the repository's team members, showing team members for
 * blank input and the search outcome otherwise. A second pipeline loads the conversation for
 * whatever id is put into conversationId. Both pipelines are launched from init blocks in
 * viewModelScope, so they end when the view model is cleared.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import com.zalnovik.learning.models.SearchEmployeeBean
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.repositories.CheckInsRepository
import com.zalnovik.learning.repositories.SearchEmployeeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckInsSearchViewModel @Inject constructor(
    val user: User,
    val imageLoader: AuthCookieRequestBuilder,
    private val searchEmployeeRepository: SearchEmployeeRepository,
    val repository: CheckInsRepository,
    val networkMonitor: NetworkUtilWrapper
) :
    ViewModel() {
    val searchInput = MutableStateFlow("")

    /**
     * Read from the repository on the first getLocalization call only; later calls return the
     * cached value.
     */
    private val checkInsLocalization by lazy { repository.getLocalCheckInsLocalization() }

    val searchResults = MutableStateFlow<List<CheckInsUserModel>>(ArrayList())

    private val searchResultState =
        MutableStateFlow<ApiLoadResult<List<CheckInsUserModel>>>(ApiLoadResult.Loading)

    val shareActionsState = MutableStateFlow(ShareCheckInActionsUiState(isLoading = false, isError = false))

    /**
     * Must stay below searchInput and searchResultState: property initializers and init blocks run
     * top to bottom, so the collector needs both fields already created.
     */
    init {
        viewModelScope.launch {
            // Searches only once the input has stayed unchanged for two seconds.
            searchInput.debounce(2_000).collectLatest { searchText ->
                if (searchText.isNotBlank()) {
                    // collectLatest cancels this repository collection whenever a newer debounced
                    // text arrives, so only the latest query updates searchResultState; a blank
                    // text starts no search and leaves the last result in place.
                    searchEmployeeRepository.searchEmployee(SearchEmployeeBean(searchText, 50)).collectLatest { result ->
                        when (result) {
                            is ApiLoadResult.Success -> searchResultState.update { result }
                            is ApiLoadResult.Loading -> searchResultState.update { result }
                            is ApiLoadResult.ApiResultError -> searchResultState.update { result }
                        }
                    }
                }
            }
        }
    }

    /**
     * combine emits only after each of the three sources has emitted once; until then stateIn
     * holds Loading with empty input, and WhileSubscribed() stops the upstream as soon as the last
     * subscriber leaves.
     */
    val uiState = combine(
        searchInput,
        searchResultState,
        repository.getTeamMembers()
    ) { searchInputValue, searchResultsValue, teamMemberValue ->
        if (searchInputValue.isBlank()) {
            Timber.v("SearchEmployeeViewModel::${teamMemberValue?.size}")
            // A null team list becomes an empty Success, so blank input never shows Loading or
            // Error once combine has emitted.
            SearchState.Success(searchList = teamMemberValue ?: ArrayList(), searchInput = searchInputValue)
        } else {
            when (searchResultsValue) {
                is ApiLoadResult.ApiResultError -> {
                    SearchState.Error(searchInput = searchInputValue)
                }

                // searchResultState starts as Loading, so the first non-blank input shows Loading
                // until the repository emits.
                ApiLoadResult.Loading -> {
                    SearchState.Loading(searchInput = searchInputValue)
                }

                is ApiLoadResult.Success -> {
                    SearchState.Success(
                        searchList = searchResultsValue.data,
                        searchInput = searchInputValue
                    )
                }
            }
        }
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(),
        SearchState.Loading(searchInput = "")
    )

    val conversation = MutableStateFlow<ConversationModel?>(null)
    val conversationId = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // A new id cancels collection of the previous conversation; a null id collects nothing
            // and null emissions are skipped, so conversation keeps its last non-null value in
            // both cases.
            conversationId.collectLatest {
                if (it != null) {
                    repository.getConversation(it).collectLatest { conversation1 ->
                        if (conversation1 != null)
                            conversation.value = conversation1
                    }
                }

            }
        }
    }

    /**
     * Each state carries the input it was built from, including Error and Loading.
     */
    sealed interface SearchState {
        val searchInput: String

        data class Success(val searchList: List<CheckInsUserModel>, override val searchInput: String) :
            SearchState

        data class Error(override val searchInput: String) : SearchState

        data class Loading(override val searchInput: String) : SearchState
    }

    fun clearSearchResults() {
        searchResults.update { ArrayList() }
    }

    data class ShareCheckInActionsUiState(val isLoading: Boolean = false, val isError: Boolean = false)

    fun getLocalization(): CheckInsLocalization? = checkInsLocalization

}
