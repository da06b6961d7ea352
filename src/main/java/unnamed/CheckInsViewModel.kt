/*
 * Holds check-in screen state in StateFlows: a localization read once from the repository, the
 * active list in selectedState, the archived list in archiveState and a loading flag. The load
 * methods launch in viewModelScope and collect repository flows into those states. The archive
 * methods are suspending and pass each emission, with a state captured when the call starts, to an
 * action object. A failed deletion sends its message to errorFlow.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class CheckInsViewModel @Inject constructor(
    val repository: CheckInsRepository,
    val systemMessageUtil: DialogLauncher,
    val user: User,
    val glide: ImageRequestFactory,
    val coil: AuthCookieRequestBuilder
) : ViewModel() {

    /**
     * The repository is asked once, on first access; localizationState's initializer reads
     * localization, so this happens while the ViewModel is being constructed.
     */
    val localizationLazy = lazy { repository.getLocalCheckInsLocalization() }

    val localization: CheckInsLocalization
        get() = localizationLazy.value as CheckInsLocalization

    val selectedState = MutableStateFlow<CheckInsUiState>(value = CheckInsUiState.LoadingState)
    /**
     * Each ...Flow property refers to the same object as the state it mirrors, so a write through
     * either is seen by both.
     */
    val selectedStateFlow = selectedState

    val archiveState = MutableStateFlow<CheckInsState>(value = CheckInsState.Loading)
    val archiveStateFlow = archiveState

    val localizationState = MutableStateFlow(
        value = SharedCheckInsUIState(
            localization = localization
        )
    )

    val localizationStateFlow = localizationState

    val loadingState = MutableStateFlow(value = false)
    /**
     * archiveState is read once before collecting, so every emission is handled with that
     * snapshot; collectLatest cancels an emit still running when a newer value arrives.
     */
    suspend fun archiveCheckIns(BID: String) {
        val activeState = archiveState.value
        repository.archiveActiveCheckIns(BID, false).collectLatest(ArchiveCheckInsAction(this, activeState)::emit)
    }

    /**
     * Works like archiveCheckIns, but passes true to the repository and snapshots selectedState
     * instead of archiveState.
     */
    suspend fun archiveAllCheckIns(BID: String) {
        val activeState = selectedState.value
        repository.archiveActiveCheckIns(BID, true).collectLatest(ArchiveAllCheckInsAction(this, activeState)::emit)
    }


    /** Messages of failed calls (archive, restore), shown by the participant screen. */
    val errorFlow = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    /**
     * The participant's active check-ins, followed in the store (as the dashboard's refresh stored them) by
     * [ConversationObserver], into [selectedState].
     */
    fun loadParticipantCheckIns(participantId: Long) {
        viewModelScope.launch {
            // The observer runs inside a coroutine launched in viewModelScope, so any suspending
            // work it does is cancelled when the ViewModel is cleared.
            ConversationObserver(this@CheckInsViewModel, participantId)()
        }
    }

    /** Deletes the check-in at the backend (its row leaves the list as the store follows). */
    fun deleteCheckIn(conversationId: String) {
        // runCatching keeps a failure from escaping the coroutine, and its message, which may be
        // null, is emitted; with one extra buffer slot the emit does not wait while the slot is
        // free.
        viewModelScope.launch { runCatching { repository.deleteCheckIn(conversationId) }.onFailure { errorFlow.emit(it.message) } }
    }

    /**
     * The participant's archived check-ins, followed in the store, into [archiveState].
     */
    fun loadArchivedCheckIns(participantId: Long) {
        viewModelScope.launch {
            // Every emission replaces archiveState, and only an isArchived of exactly true counts.
            // Example: values true, false and null give Success with one item, while a list with
            // no true value gives Empty.
            repository.observeUserConversation(participantId).collect { conversations ->
                val archived = conversations.filter { it.isArchived == true }
                archiveState.value = if (archived.isEmpty()) CheckInsState.Empty(localization)
                else CheckInsState.Success(archived, localization)
            }
        }
    }


}
