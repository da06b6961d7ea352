package unnamed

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

/**
 * Holds the check-ins screen state as flows and starts loads whenever a non-null search query is
 * set.
 */
class CheckInsViewModel @Inject constructor(
    private val user: User,
    private val glide: ImageRequestFactory,
    private val systemMessageUtil: DialogLauncher,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val repository: CheckInsRepository,
) : CloseableViewModel() {
    val screenState = MutableStateFlow<ConversationUiState>(ConversationUiState.Loading)
    val itemsState = MutableStateFlow<MeetingsState?>(MeetingsState.LoadingState)
    val conversation = MutableStateFlow<ConversationModel?>(null)
    val loadingState = MutableStateFlow(
        CheckInDetailUiState(isLoading = false, isError = false, data = null)
    )
    val progressState = MutableStateFlow(ProgressState(isShowingProgress = false, isError = false))
    /**
     * Read only on the first getLocalization call, then cached for the life of the view model.
     */
    private val localization = lazy { user.accountExt.config.localization.checkIns }
    val searchQuery = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            searchQuery.collectLatest {
                // The query starts as null, so nothing loads until a query is set.
                if (it == null) return@collectLatest
                // These are launched in viewModelScope rather than the collect block, so a newer
                // query does not cancel loaders started for an earlier one.
                viewModelScope.launch { ConversationMeetingsLoader(query = it) }
                viewModelScope.launch { ConversationLoader(query = it) }
                viewModelScope.launch { FollowUpUpdateCoroutine(query = it) }
            }

        }
    }

    fun addMeeting(conversationId: String, clientActivityId: String?) {
        viewModelScope.launch(Dispatchers.IO) {

            // A null activity id is sent as an empty string.
            val newMeetingRequest = NewMeetingRequest(
                clientActivityId = clientActivityId ?: ""
            )
            // Loading shows progress; an error hides it and sets the error flag; success clears
            // both.
            repository.addNewMeeting(newMeetingRequest, conversationId)
                .collectLatest { result ->
                    when (result) {
                        is ApiResult.ApiResultError -> {
                            progressState.update {
                                ProgressState(
                                    isShowingProgress = false,
                                    isError = true
                                )
                            }
                        }

                        ApiResult.Loading -> {
                            progressState.update {
                                ProgressState(
                                    isShowingProgress = true,
                                    isError = false
                                )
                            }
                        }

                        is ApiResult.Success -> {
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

    fun getLocalization(): CheckInsLocalization {
        return localization.value
    }


    /**
     * Suspends in the caller's scope until the repository flow completes.
     */
    suspend fun archiveCheckIns(conversationId: String) {
        val result = repository.archiveActiveCheckIns(conversationId, isArchived = false)
        result.collectLatest(EventCollector(this))
    }

    suspend fun unarchiveCheckIns(conversationId: String) {
        val result = repository.archiveActiveCheckIns(conversationId, isArchived = true)
        result.collectLatest(ToggleStateHandler(this))
    }
}
