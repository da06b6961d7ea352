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

@OptIn(ExperimentalCoroutinesApi::class)
class MeetingFollowUpsViewModel @Inject constructor(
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

    val filterStateFlow = MutableStateFlow<FollowUpsWithTopicsUiState?>(value = FollowUpsWithTopicsUiState(emptyList(), emptyList()))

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
        viewModelScope.launch { FollowUpToggleAction(this@MeetingFollowUpsViewModel, checked, followUp)() }
    }

    init {
        viewModelScope.launch {
            // collectLatest cancels only this block when the ID changes. Each loader is launched
            // in viewModelScope, so loaders started for earlier IDs keep running.
            conversationIdFlow.collectLatest { filterValue ->
                if (filterValue != null) {
                    viewModelScope.launch {
                        FollowUpsLoaderJob(this@MeetingFollowUpsViewModel, filterValue).load()
                    }
                }
            }
        }
    }


}
