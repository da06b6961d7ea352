/*
 * Holds one check-in conversation screen's state in public MutableStateFlows and drives its
 * repository calls. Each non-null value written to searchQuery starts three loaders, and each
 * loader is given this view model. addMeeting maps the add-meeting result flow onto progressState,
 * and deleteConversation reports on loadingState. The two archive calls pass opposite isArchive
 * flags and hand the result flow to a collector object. Once that flow completes, they fetch the
 * conversation detail again.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.NewMeetingRequest
import com.zalnovik.learning.repositories.CheckInsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckInDetailViewModel @Inject constructor(
    val user: User,
    val glide: ImageRequestFactory,
    val systemMessageUtil: DialogLauncher,
    val networkUtilWrapper: NetworkUtilWrapper,
    val repository: CheckInsRepository,
) : ViewModel() {
    val screenState = MutableStateFlow<ConversationUiState>(ConversationUiState.Loading)
    val itemsState = MutableStateFlow<MeetingsState?>(MeetingsState.Loading)
    val conversation = MutableStateFlow<ConversationModel?>(null)
    val loadingState = MutableStateFlow(
        CheckInDetailUiState(isLoading = false, isError = false, data = null)
    )
    val progressState = MutableStateFlow(ProgressState(isShowingProgress = false, isError = false))
    /**
     * Read from the repository on the first getLocalization call and cached for this view model's
     * lifetime, so later calls never query again.
     */
    private val localization = lazy { repository.getLocalCheckInsLocalization() }
    val searchQuery = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            searchQuery.collectLatest {
                // The initial null value starts no loaders; only a non-null query does.
                if (it == null) return@collectLatest
                // Launched in viewModelScope, not in the collector's block, so a newer query does
                // not cancel loaders still running for an older one; all three run concurrently
                // for the same query.
                viewModelScope.launch { ConversationMeetingsLoader(this@CheckInDetailViewModel, it).invoke() }
                viewModelScope.launch { ConversationLoader(this@CheckInDetailViewModel, it).load() }
                viewModelScope.launch { FollowUpUpdateCoroutine(this@CheckInDetailViewModel, it).invoke() }
            }

        }
    }

    fun addMeeting(conversationId: String, clientActivityId: String?) {
        // Runs on the IO dispatcher; a null clientActivityId is sent as an empty meetingDate.
        viewModelScope.launch(Dispatchers.IO) {

            val newMeetingRequest = NewMeetingRequest(
                meetingDate = clientActivityId ?: ""
            )
            // Each emission replaces progressState outright: Loading shows progress, an error
            // hides it and sets isError, and Success clears both, so a later success also removes
            // an earlier error.
            repository.addNewMeeting(newMeetingRequest, conversationId)
                .collectLatest { result ->
                    when (result) {
                        is ApiLoadResult.ApiResultError -> {
                            progressState.update {
                                ProgressState(
                                    isShowingProgress = false,
                                    isError = true
                                )
                            }
                        }

                        ApiLoadResult.Loading -> {
                            progressState.update {
                                ProgressState(
                                    isShowingProgress = true,
                                    isError = false
                                )
                            }
                        }

                        is ApiLoadResult.Success -> {
                            progressState.update {
                                ProgressState(
                                    isShowingProgress = false,
                                    isError = false
                                )
                            }
                        }
                    }
                }
        }
    }

    fun getLocalization(): CheckInsLocalization? {
        return localization.value
    }


    suspend fun archiveCheckIns(conversationId: String) {
        val result = repository.archiveActiveCheckIns(conversationId, isArchive = false)
        // Sends isArchive = false; collectLatest returns only when the flow completes, so the
        // refresh below never starts while the request is still emitting.
        result.collectLatest(EventCollector(this))
        // The stored check-in is read again, so its screens show the new state.
        repository.fetchInsertUpdateConversationDetail(conversationId)
    }

    /**
     * Restores the archived check-in from one of its screens (the meeting detail's restore button).
     */
    fun restoreCheckIn(conversationId: String, owner: LifecycleOwner) {
        // Runs in the owner's lifecycleScope, so the work is cancelled with that owner rather than
        // with this view model.
        owner.lifecycleScope.launch { archiveCheckIns(conversationId) }
    }

    /**
     * Deletes the check-in on the server, then locally; loadingState reports the end of the delete.
     */
    suspend fun deleteConversation(conversationId: String) {
        try {
            repository.deleteCheckIn(conversationId)
            // copyWith receives false after deleteCheckIn returns and true when it throws any
            // Exception.
            loadingState.update { CheckInDetailUiState.copyWith(it, false) }
        } catch (e: Exception) {
            loadingState.update { CheckInDetailUiState.copyWith(it, true) }
        }
    }

    suspend fun unarchiveCheckIns(conversationId: String) {
        // Same sequence as archiveCheckIns, but with isArchive = true and ToggleStateHandler
        // collecting the results.
        val result = repository.archiveActiveCheckIns(conversationId, isArchive = true)
        result.collectLatest(ToggleStateHandler(this))
        repository.fetchInsertUpdateConversationDetail(conversationId)
    }
}
