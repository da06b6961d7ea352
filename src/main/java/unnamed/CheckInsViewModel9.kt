package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.MarkFollowUpRequest
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalCoroutinesApi::class)
class CheckInsViewModel9 @Inject constructor(
    val networkUtil: NetworkUtilWrapper,
    val currentUser: User,
    val repository: CheckInsRepository,
    val glide: ImageRequestFactory,
) : ViewModel() {

    private val lazyLocalization: Lazy<CheckInsLocalization?> =
        lazy { repository.getLocalCheckInsLocalization() }

    val localization get() = lazyLocalization.value

    /**
     * This stays null until a conversation ID is set. Both conversationFlow and the loader in init
     * wait for a non-null value.
     */
    private val conversationIdFlow = MutableStateFlow<String?>(value = null)

    private val filterFlow = MutableStateFlow<String?>(value = null)

    val filterStateFlow = MutableStateFlow<FollowUpsUiState2?>(value = FollowUpsUiState2(emptyList(), emptyList()))

    /**
     * transformLatest stops collecting the previous conversation's flow as soon as a new ID
     * arrives. No request is made while the ID is null.
     */
    val conversationFlow: Flow<ConversationModel?> =
        conversationIdFlow.filterNotNull().transformLatest { conversationId ->
            emitAll(repository.getConversation(conversationId))
        }

    val uiStateFlow = MutableStateFlow(FollowUpActionUIState())

    /**
     * The meeting the follow-ups were opened from.
     */
    val selectedMeetingId = MutableStateFlow<String?>(null)

    /**
     * The check-in and meeting of the screen's arguments: their follow-ups are loaded (GET
     * .../follow-ups) and observed.
     */
    fun initializeWithNavArgs(conversationId: String, meetingId: String) {
        selectedMeetingId.value = meetingId
        conversationIdFlow.value = conversationId
        viewModelScope.launch { repository.updateConversationFollowUps(conversationId) }
    }

    /**
     * Marks a follow-up done or open: the checklist line of its note is ticked or cleared and the
     * note saved (PUT .../notes); the stored follow-up follows, or goes back when the call fails.
     */
    fun toggleFollowUpCompletion(followUp: FollowUpModel, checked: Boolean) {
        viewModelScope.launch {
            uiStateFlow.update { it.copy(isLoading = true) }
            repository.updateFollowUpStatus(isLoading = true, completed = !checked, followUp = followUp)
            val conversationId = (followUp.conversation.target as ConversationModel).id ?: ""
            var note = repository.getNote(followUp.meetingId ?: "", followUp.topicId ?: "", followUp.ownerId ?: "")
            if (note == null) {
                repository.fetchInsertUpdateMeetingNotes(conversationId = conversationId, meetingId = followUp.meetingId ?: "")
                note = repository.getNote(followUp.meetingId ?: "", followUp.topicId ?: "", followUp.ownerId ?: "")
            }
            if (note == null) {
                repository.updateFollowUpStatus(isLoading = false, completed = !checked, followUp = followUp)
                uiStateFlow.update { it.copy(isLoading = false, isError = true) }
                return@launch
            }
            // The follow-up is the checklist line of its note at its order.
            val lines = (note.content ?: "").lines().toMutableList()
            val (old, new) = if (checked) "[ ]" to "[x]" else "[x]" to "[ ]"
            var index = 0
            lines.forEachIndexed { i, line ->
                if (line.startsWith("- [")) {
                    if ((followUp.order ?: 0) == index) lines[i] = line.replace(old, new)
                    index++
                }
            }
            val request = MarkFollowUpRequest(note.meetingId, note.topicId, note.ownerId != null, lines.joinToString("\n"), note.version)
            val result = repository.markFollowUp(request, followUp, conversationId, checked)
            uiStateFlow.update { it.copy(isLoading = false, isError = result is ApiResult3.ApiResultError, isSuccess = result is ApiResult3.Success) }
        }
    }

    init {
        viewModelScope.launch {
            // collectLatest cancels only this block when the ID changes. Each loader is launched
            // in viewModelScope, so loaders started for earlier IDs keep running.
            conversationIdFlow.collectLatest { filterValue ->
                if (filterValue != null) {
                    viewModelScope.launch {
                        FollowUpsLoaderJob(this@CheckInsViewModel9, filterValue).load()
                    }
                }
            }
        }
    }


}
