package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.SaveCollaborativeNoteRequest
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.repositories.CheckInsRepository
import com.zalnovik.learning.repositories.IGoalRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

@OptIn(ExperimentalCoroutinesApi::class)
class CheckInTopicDetailViewModel @Inject constructor(
  val networkUtilWrapper: NetworkUtilWrapper,
  val user: User,
  val repository: CheckInsRepository,
  val glide: ImageRequestFactory,
  private val goalRepository: IGoalRepository,
) : ViewModel() {

  /** The check-ins localization as stored (what DelegatingSupplier's kind 3 reads for this view model). */
  val lazyHolder = lazy { repository.getLocalCheckInsLocalization() }

  val checkInSelection = MutableStateFlow<TopicDetailMetaData?>(null)
  private val goalPreference = MutableStateFlow<GoalPreferenceResponse?>(null)
  val pageIndex = MutableStateFlow<Int?>(null)
  val loadingFlag = MutableStateFlow(true)
  val errorFlag = MutableStateFlow(false)

  private var fromState = "initial"
  private var toState = "initial"

  // The save still running of the collaborative note and of my comment: a newer edit cancels it.
  private var conversationJobHolder: Job? = null
  private var notesJobHolder: Job? = null

  /** The collaborative note as typed in its editor (TopicCommentFragment.onMarkdownChanged); each change is saved. */
  var collaborativeComment: String? = null
    set(value) {
      field = value
      conversationJobHolder = saveNote(conversationJobHolder, value, false)
    }

  /** My comment on the topic as typed in its editor; each change is saved. */
  var myComment: String? = null
    set(value) {
      field = value
      notesJobHolder = saveNote(notesJobHolder, value, true)
    }

  private fun saveNote(running: Job?, note: String?, individual: Boolean): Job? {
    val selection = checkInSelection.value ?: return running
    running?.cancel()
    return viewModelScope.launch {
      saveCollaborativeNote(this@CheckInTopicDetailViewModel, note ?: "", selection.topicId, selection.conversationId, individual, selection.meetingId)
    }
  }

  /**
   * A new selection drops the previous conversation stream. Null selections are skipped, so the
   * last conversation is kept.
   */
  private val conversationFlow = checkInSelection.filterNotNull().transformLatest { state ->
    emitAll(repository.getConversation(state.conversationId))
  }

  private val notesFlow = checkInSelection.filterNotNull().transformLatest { state ->
    emitAll(repository.observeCheckInNotes(state.meetingId, state.topicId))
  }

  /**
   * Combine emits only after every input has emitted once. Until then subscribers see the empty
   * initial TopicUiState.
   */
  val uiState: StateFlow<TopicDetailUiState> = combine(
    conversationFlow, notesFlow, pageIndex, loadingFlag, errorFlag
  ) { conversationModel, notesList, index, loading, error ->

    val viewableData = conversationModel?.participantData?.get(user.id.toString())?.access == "View"
    // A viewer sees the notes from the perspective of the conversation's first user
    val ownerId = if (viewableData) conversationModel?.user1?.target?.id.toString() else user.id.toString()

    // A note with no owner is the private one. Find keeps the first match if several qualify.
    val privateNote = notesList.find { it.ownerId == null }
    val myNote = notesList.find { it.ownerId == ownerId }
    // This is any note owned by someone other than ownerId. The first such note wins.
    val otherNote = notesList.find { it.ownerId != null && it.ownerId != ownerId }

    val topics = conversationModel?.topics
    // The flag is cleared once there are topics and notes to show
    val isLoadingFinished = error && (topics.isNullOrEmpty() || notesList.isEmpty())

    TopicDetailUiState(
      collaborativeNote = privateNote,
      myCommentNote = myNote,
      otherPersonComment = otherNote,
      isLoading = loading,
      userMessage = index,
      conversation = conversationModel,
      isError = isLoadingFinished,
      isShared = viewableData,
    )
  }.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(),
    initialValue = TopicDetailUiState()
  )

  suspend fun archiveCheckIns(checkInId: String) {
    // Collected to its end: the answered check-in is stored, and the screen follows the stored one.
    repository.archiveActiveCheckIns(checkInId, false).collectLatest { }
  }

  companion object {
    @JvmStatic
    suspend fun saveCollaborativeNote(
      viewModel: CheckInTopicDetailViewModel,
      note: String,
      topicId: String,
      conversationId: String,
      individual: Boolean,
      meetingId: String,
    ) {
      // The last request field (version) is always null: the repository sets it from the stored note.
      val request = SaveCollaborativeNoteRequest(note, meetingId, topicId, individual, null)
      viewModel.repository.updateCheckInNote(request, viewModel.user.id, conversationId)
    }
  }

  override fun onCleared() {
    // Either job may be unset. Cancelling here stops their work once the ViewModel is cleared.
    conversationJobHolder?.cancel()
    notesJobHolder?.cancel()
    super.onCleared()
  }
}
