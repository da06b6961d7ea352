/*
 * Turns search text into a stream of search UI states. search writes the query into searchQuery,
 * and searchResults maps each query through the repository's search flow. transformLatest cancels
 * the work for a query as soon as a newer one arrives. The result is shared as a StateFlow in
 * viewModelScope, starts from an empty state and runs under the whileSubscribed policy.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.repositories.ISkillsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

class SkillSearchViewModel @Inject constructor(
    val user: User,
    val repository: ISkillsRepository,
    httpClientManager: NetworkClient,
) : ViewModel() {

    var isReady = false
    var isFirstLoad = true

    val skills = MutableStateFlow<List<SkillGQL>>(arrayListOf())
    val filteredSkills = MutableStateFlow<List<SkillGQL>>(arrayListOf())
    val searchQuery = MutableStateFlow("")

    /** The search field's text (SearchBar's onSearch). */
    fun search(query: String) {
        searchQuery.value = query
    }

    val searchResults: StateFlow<SearchUiState> = searchQuery.transformLatest { query ->
        emitAll(channelFlow {
            val length = query.length

            // Only queries of at least two characters are searched; shorter ones reset the state.
            if (length > 0 && length > 1) {
                send(SearchUiState(isLoading = true))
                repository.searchSkill(query).collectLatest {
                    // Each repository result maps to one state. Success carries the data with
                    // loading and error off, an error carries the exception's message, and Loading
                    // repeats the loading state. For example, typing "ab" sends loading first,
                    // then one state per repository emission.
                    val result = when (it) {
                        is ApiLoadResult.Success -> SearchUiState(it.data, false, false)

                        is ApiLoadResult.ApiResultError -> SearchUiState(
                            errorMessage = it.exception.message,
                            isError = true,
                        )

                        ApiLoadResult.Loading -> SearchUiState(isLoading = true)
                    }
                    send(result)
                }
            } else {
                send(SearchUiState())
            }
        })
    }
        .stateIn(
            scope = viewModelScope,
            started = WhileSubscribedPolicy.whileSubscribed,
            initialValue = SearchUiState()
        )
}
