/*
 * Holds the meeting detail screen's state as MutableStateFlows that the screen observes: the
 * meeting, its conversation, a notes error, a one-time navigation and the progress of the current
 * action. changeNotesBarState stores the conversation id that every later action and the edit
 * navigation pass on, so it has to run before them; until then they send an empty id. Each meeting
 * action first sets uiState to loading with its action, then runs in viewModelScope. reopenMeeting
 * ends it through MeetingUiState.withStatus.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MeetingChangesRequest
import com.zalnovik.learning.repositories.CheckInsRepository
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The meeting detail screen's state (MeetingDetailFragment): the meeting and its check-in from the
 * store, the error of loading the meeting's notes (a locked meeting answers 403), and the actions
 * of the meeting's option sheet.
 */
class MeetingViewModel @Inject constructor(
    val user: User,
    val checkInsRepository: CheckInsRepository,
    val systemMessageUtil: DialogLauncher,
) : ViewModel() {

    val meetingState = MutableStateFlow<Meeting?>(null)

    val conversationState = MutableStateFlow<ConversationModel?>(null)

    val meetingErrorState = MutableStateFlow<ErrorResponse?>(null)

    val navigateTo = MutableStateFlow<NavigationEvent?>(null)

    val uiState = MutableStateFlow(MeetingUiState(false, false, null))

    private var conversationId: String = ""

    /**
     * Read from the repository on the first getLocalization call and kept for the view model's
     * life, so it is not read from the store again.
     */
    private val localCheckInsLocalization by lazy { checkInsRepository.getLocalCheckInsLocalization() }

    fun getLocalization(): CheckInsLocalization? = localCheckInsLocalization

    /**
     * Loads the meeting's notes from the server; a refused load (a locked meeting) is reported
     * through [meetingErrorState].
     */
    fun changeNotesBarState(meetingId: String, conversationId: String) {
        this.conversationId = conversationId
        viewModelScope.launch {
            val result = checkInsRepository.fetchInsertUpdateMeetingNotes(conversationId, meetingId)
            if (result is ApiLoadResult.ApiResultError) {
                // Only HTTP failures are reported. Any other failure, or a successful load, leaves
                // meetingErrorState as it was.
                val code = (result.exception as? HttpException)?.code() ?: return@launch
                // Without a parsed error body, one is built from the status code; for example, 403
                // becomes code "403" with the exception's message.
                meetingErrorState.value = result.errorResponse
                    ?: ErrorResponse(code.toString(), ErrorResponse.ErrorObj("", result.exception.message ?: "", ""))
            }
        }
    }

    fun clearMeetingError() {
        meetingErrorState.value = null
    }

    suspend fun loadMeeting(meetingId: String) {
        MeetingCollector(this, meetingId).collect()
    }

    suspend fun loadConversation(conversationId: String) {
        // collectLatest suspends until the flow ends, so the caller's coroutine stays busy. A null
        // conversation keeps the last one shown.
        checkInsRepository.getConversation(conversationId).collectLatest { conversation ->
            conversation?.let { conversationState.value = it }
        }
    }

    /**
     * A meeting can be marked complete from its day on, not before.
     */
    fun isMarkCompleteAllowed(): Boolean = meetingState.value?.meetingDate?.after(java.util.Date()) != true

    fun editMeeting(meetingId: String) {
        navigateTo.value = NavigationEvent(MeetingDetailToEditAction(meetingId, conversationId))
    }

    fun markMeetingComplete(meetingId: String) {
        // Only the meeting currently held can be acted on. An unknown id does nothing and leaves
        // uiState unchanged.
        val meeting = meetingState.value?.takeIf { it.id == meetingId } ?: return
        uiState.value = MeetingUiState(true, false, MeetingDetailAction.MARK_COMPLETE_MEETING)
        viewModelScope.launch { markMeetingCompleted(meeting, this@MeetingViewModel, conversationId) }
    }

    fun reopenMeeting(meetingId: String) {
        val meeting = meetingState.value?.takeIf { it.id == meetingId } ?: return
        uiState.value = MeetingUiState(true, false, MeetingDetailAction.REOPEN_MEETING)
        viewModelScope.launch {
            // The meeting is sent back with status Open and its own version. The date is written
            // as year-month-day without zero padding, and Locale.US keeps the digits ASCII.
            val changes = MeetingChangesRequest(
                meeting.id,
                meeting.version,
                "Open",
                meeting.meetingDate?.let { SimpleDateFormat("yyyy-M-d", Locale.US).format(it) },
                meeting.meetingStartDateTime,
                meeting.meetingEndDateTime,
                meeting.timeZoneId,
                meeting.meetingTimesIncluded,
                meeting.location,
                false,
            )
            try {
                checkInsRepository.makeChangesInMeetingInfo(changes, conversationId)
                // 6 has the 2 bit set (binary 110), so withStatus only stops loading. 4 (binary
                // 100) lacks it, so it also sets hasError.
                uiState.update { MeetingUiState.withStatus(it, 6) }
            } catch (e: Exception) {
                uiState.update { MeetingUiState.withStatus(it, 4) }
            }
        }
    }

    fun cancelMeeting(meetingId: String) {
        val meeting = meetingState.value?.takeIf { it.id == meetingId } ?: return
        uiState.value = MeetingUiState(true, false, MeetingDetailAction.CANCEL_MEETING)
        viewModelScope.launch { CancelMeetingAction(meeting, this@MeetingViewModel, conversationId).cancel() }
    }

    fun deleteMeeting(meetingId: String) {
        // Unlike the other actions, no loaded meeting is needed: the id is passed on as given.
        uiState.value = MeetingUiState(true, false, MeetingDetailAction.DELETE_MEETING)
        viewModelScope.launch { deleteMeetingCoroutine(this@MeetingViewModel, conversationId, meetingId) }
    }

    /**
     * A navigation the screen performs once, even when the flow delivers it again.
     */
    class NavigationEvent(private val content: NavDirections) {
        /**
         * Set on the first read, so a second read of the same event gets null and does not
         * navigate again.
         */
        private var handled = false

        fun getContentIfNotHandled(): NavDirections? =
            if (handled) null else content.also { handled = true }
    }
}
