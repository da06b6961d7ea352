/*
 * Keeps check-in screen state in state flows and reloads meeting notes whenever notesQuery holds
 * both a question id and a meeting id. The collector started in init passes each pair to
 * fetchAndCheckNotes, which moves uiState through a fetching phase and returns whether any note
 * has content; that Boolean is written into isLoading. archiveActiveCheckIns separately copies
 * successful repository results into conversationState.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class CheckInsViewModel @Inject constructor(
    val user: User,
    val glide: GlideRequestManager,
    val systemMessageUtil: SystemMessageUtil,
    val networkUtilWrapper: NetworkUtilWrapper,
    val repository: CheckInsRepository
) : CloseableViewModel() {

    /**
     * Built on the first getLocalization call and then cached for the life of the view model.
     */
    private val checkInsLocalization: CheckInsLocalization by lazy(CheckInsViewModelInitializer(this, 0))

    val meetingState: MutableStateFlow<Meeting?> = MutableStateFlow(null)
    val conversationState: MutableStateFlow<ConversationModel?> = MutableStateFlow(null)
    val uiState = MutableStateFlow(MeetingNotesSectionUIState(expanded = false, isEmpty = false, viewMode = null))
    val isLoading = MutableStateFlow(false)
    val notesQuery: MutableStateFlow<Pair<String?, String?>> = MutableStateFlow(null to null)
    /**
     * Set only when a notes fetch fails while the device is connected; nothing here resets it.
     */
    var refreshNeeded = false

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished fetch when a newer pair arrives; the initial
            // null pair starts no fetch.
            notesQuery.collectLatest { (questionId, meetingId) ->
                if (questionId == null || meetingId == null)
                    return@collectLatest
                isLoading.update { fetchAndCheckNotes(questionId, meetingId) }
            }
        }
    }

    fun getLocalization() = checkInsLocalization

    suspend fun archiveActiveCheckIns(enterpriseId: String) {
        repository.archiveActiveCheckIns(enterpriseId, false)
            .collectLatest {
                // Loading and error results are dropped, so conversationState keeps its previous
                // value.
                if (it is ApiLoadResult.Success) {
                    conversationState.value = it.data
                }
            }
    }

    private suspend fun fetchAndCheckNotes(questionId: String, meetingId: String): Boolean {
        uiState.update { MeetingNotesSectionUIState(expanded = true, isEmpty = false, viewMode = ViewMode.FETCHING_COMMENTS) }
        val notes = repository.fetchInsertUpdateMeetingNotes(questionId, meetingId)
        return when (notes) {
            // Leaves uiState expanded in FETCHING_COMMENTS mode, since only the other two branches
            // collapse it.
            ApiLoadResult.Loading -> false
            is ApiLoadResult.ApiResultError -> {
                uiState.update { it.copy(expanded = false, isEmpty = false) }
                if (networkUtilWrapper.isConnected())
                    refreshNeeded = true
                false
            }
            is ApiLoadResult.Success -> {
                uiState.update { it.copy(expanded = false) }
                // True only if some note is non-null with non-null content; for example, a list of
                // [null, a note with null content] gives false.
                notes.data.isNotEmpty() && notes.data.any { it?.content != null }
            }
        }
    }
}
