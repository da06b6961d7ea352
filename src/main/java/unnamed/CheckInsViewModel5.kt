package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.SaveCollaborativeNoteRequest
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.repositories.CheckInsRepository
import com.zalnovik.learning.repositories.IGoalRepository

import javax.inject.Inject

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
class CheckInsViewModel5 @Inject constructor(
  private val networkUtilWrapper: NetworkUtilWrapper,
  private val user: User,
  private val repository: CheckInsRepository,
  private val glide: ImageLoader,
  private val goalRepository: IGoalRepository,
) : ViewModel() {

  private val lazyHolder = lazy(DelegatingSupplier(this, 3))

  private val checkInSelection = MutableStateFlow<TopicDetailMetaData?>(null)
  private val goalPreference = MutableStateFlow<GoalPreferenceResponse?>(null)
  private val pageIndex = MutableStateFlow<Int?>(null)
  private val loadingFlag = MutableStateFlow(true)
  private val errorFlag = MutableStateFlow(false)

  private var fromState = "initial"
  private var toState = "initial"

  private val conversationJobHolder = JobHolder()
  private val notesJobHolder = JobHolder()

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
  private val uiState: StateFlow<TopicUiState> = combine(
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

    TopicUiState(
      privateNote = privateNote,
      myNote = myNote,
      otherNote = otherNote,
      isMyNote = loading,
      currentPage = index,
      conversationModel = conversationModel,
      isLoading = isLoadingFinished,
      isViewer = viewableData,
    )
  }.stateIn(
    scope = ViewModelScopeProvider.viewModelScope(this),
    started = DispatcherDefault.whileSubscribed,
    initialValue = TopicUiState()
  )

  suspend fun archiveCheckIns(checkInId: String) {
    // Update(3) runs for every emission until the archive flow completes.
    repository.archiveActiveCheckIns(checkInId, false).collectLatest {
      update(3)
    }
  }

  companion object {
    @JvmStatic
    suspend fun saveCollaborativeNote(
      viewModel: CheckInsViewModel5,
      note: String,
      topicId: String,
      conversationId: String,
      isCollaborative: Boolean,
      noteId: String?,
    ) {
      // The last request field is always null, and noteId is passed to the repository separately.
      val request = SaveCollaborativeNoteRequest(conversationId, note, topicId, isCollaborative, null)
      viewModel.repository.updateCheckInNote(request, viewModel.user.id, noteId)
    }
  }

  override fun onCleared() {
    // Either job may be unset. Cancelling here stops their work once the ViewModel is cleared.
    conversationJobHolder.job?.cancel()
    notesJobHolder.job?.cancel()
    super.onCleared()
  }
}
