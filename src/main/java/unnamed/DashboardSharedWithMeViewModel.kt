package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import kotlinx.coroutines.flow.SharingStarted

/**
 * View model for the conversations shared with the user, filtered by a search query.
 */
class DashboardSharedWithMeViewModel @Inject constructor(
    val user: User,
    val repository: CheckInsRepository,
    val coil: AuthCookieRequestBuilder
) : ViewModel() {

    /**
     * The check-ins texts, starting from the stored ones.
     */
    val localization: StateFlow<CheckInsLocalization?> = repository.getCheckInsLocalization()
        .stateIn(viewModelScope, SharingStarted.Eagerly, repository.getLocalCheckInsLocalization())

    /**
     * May emit null; both branches below treat null as an empty list.
     */
    val sharedConversations = repository.observeAllSharedWithMeConversation()

    /**
     * Starts empty, so the first combined state lists every shared conversation unfiltered.
     */
    val searchQuery = MutableStateFlow("")

    // Combine data sources to produce UI state
    val uiState: StateFlow<CheckInsConversationsUiState> = combine(
        searchQuery,
        sharedConversations,
        repository.getCheckInsLocalization()
    ) { query, sharedConversations, localization ->
        val newConversations = if (query.isBlank() || query.length == 1) {
            // Show all shared-with-me conversations when the query is blank or a single character
            sharedConversations.orEmpty()
        } else {
            // Filter shared-with-me conversations by the first name of either participant
            sharedConversations
                .orEmpty()
                .filter { conversation ->
                    conversation.user1.target.firstName?.lowercase()?.contains(
                        query.lowercase()
                    ) == true || conversation.user2.target.firstName?.lowercase()?.contains(
                        query.lowercase()
                    ) == true
                }
        }

        // noConversations checks the unfiltered list, so a search with no matches leaves it false.
        // Until all three flows have emitted, uiState keeps the default state.
        CheckInsConversationsUiState(
            checkInsLocalization = localization,
            conversations = newConversations,
            noConversations = sharedConversations.isNullOrEmpty()
        )
    }.stateIn(
        scope = this.viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = CheckInsConversationsUiState()
    )

}
