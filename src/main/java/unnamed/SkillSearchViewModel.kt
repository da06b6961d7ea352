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

class SkillSearchViewModel @Inject constructor(
    coil: AuthCookieRequestBuilder,
    val user: User,
    val repository: ISkillsRepository,
    httpClientManager: NetworkClient,
) : CloseableViewModel() {

    var isReady = false
    var isFirstLoad = true

    val skills = MutableStateFlow<List<SkillGQL>>(arrayListOf())
    val filteredSkills = MutableStateFlow<List<SkillGQL>>(arrayListOf())
    val searchQuery = MutableStateFlow("")

    /**
     * transformLatest cancels the running search when searchQuery changes, so a slow response for
     * an older query is never emitted after a newer one.
     */
    val searchResults: StateFlow<SearchUiState> = searchQuery.transformLatest { query ->
        emitAll(channelFlow {
            val length = query.length

            // Only queries of at least two characters are searched; shorter ones reset the state.
            if (length > 0 && length > 1) {
                // Searching is sent before the repository answers so the UI shows progress at
                // once.
                send(SearchUiState(state = Searching))
                // Each repository emission is mapped to one UI state; a later emission replaces
                // the earlier one.
                repository.searchSkill(query).collectLatest {
                    val result = when (it) {
                        is ResourceState.SkillsLoadedEvent -> SearchUiState(null, it.data, false, false)

                        is ResourceState.FollowUpError -> SearchUiState(
                            errorMessage = it.error?.details?.message,
                            state = Error,
                        )

                        ResourceState.LoadingProgress -> SearchUiState(state = Searching)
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
            started = SharingDefaults.DEFAULT,
            initialValue = SearchUiState()
        )
}
