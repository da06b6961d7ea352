package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.repositories.ObservationNoteRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.*
import androidx.lifecycle.viewModelScope

/**
 * The notes tab's view model, shared through the observation details' graph: the notes of one observation from
 * ObjectBox, filtered by the competency chosen in the notes filter.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ObservationNoteListViewModel @Inject constructor(
    val observationNoteRepository: ObservationNoteRepository,
    val dialogLauncher: DialogLauncher,
    private val user: User,
    val commandFactory: TrainingCommandFactory,
    val networkUtilWrapper: NetworkUtilWrapper
) : ViewModel() {

    val messageEvents = MutableLiveData<Pair<String, String>>()
    val refreshEvents = MutableLiveData<Boolean>()

    val noteListKey = MutableStateFlow(0L)
    // flatMapLatest cancels the previous repository observation whenever the key changes, so only
    // notes for the latest key are emitted.
    private val noteList: Flow<List<ObservationNote>?> = noteListKey.flatMapLatest {
        (observationNoteRepository.observeNoteList(it) ?: flowOf(null)).map { notes -> notes?.filterNotNull() }
    }
    val loadingState: MutableStateFlow<ApiLoadResult<Int>> =
        MutableStateFlow(ApiLoadResult.Success<Int>(0))
    val currentCompetency: MutableStateFlow<Competency?> = MutableStateFlow(null)

    // With no competency selected every note is shown. Otherwise only notes linked to its
    // competencyId are kept. A null note list stays null.
    val uiState = combine(noteList, currentCompetency, loadingState) { theNotes, theCompetency, theLoadingState ->
        if (theCompetency == null) {
            ObservationNoteUiState(
                theNotes,
                theCompetency,
                loadingState.value
            )
        } else
            ObservationNoteUiState(theNotes?.filter {
                it.linkedCompetencies.contains(theCompetency.competencyId)
            }, theCompetency, loadingState.value)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        ObservationNoteUiState(currentFilter = Competency(competencyId = -11))
    )

    /**
     * A note whose sending failed, sent again (DeferredActionRunner, the failed mark's tap): its attachment when that
     * failed, else the note when its save failed (ObservationNoteRetryLambda); a failure's message goes to [showMessage].
     */
    fun retryUpload(note: ObservationNote, uploadingMessage: String, showMessage: ToastMessageObserver) {
        ObservationNoteRetryLambda(this, note, uploadingMessage, showMessage)()
    }

    /**
     * Deletes a note at the LMS and, once it is gone there, from ObjectBox; a failure goes out as a message.
     */
    suspend fun deleteNote(observationObId: Long, observationApiId: Int, noteObId: Long, noteId: Long) {
        loadingState.value = ApiLoadResult.Loading
        when (val result = observationNoteRepository.deleteNote(observationObId, observationApiId, noteObId, noteId)) {
            is ApiLoadResult.Success -> {
                loadingState.value = ApiLoadResult.Success(0)
                if (!result.data.isSuccessful) messageEvents.postValue(Pair("failure_event_delete_note", result.data.message()))
            }
            is ApiLoadResult.ApiResultError -> {
                loadingState.value = ApiLoadResult.ApiResultError(result.exception, null)
                messageEvents.postValue(Pair("failure_event_delete_note", result.exception.message ?: ""))
            }
            else -> Unit
        }
    }
}

data class ObservationNoteUiState(
    val noteList: List<ObservationNote>? = null,
    val currentFilter: Competency? = null,
    val loadingState: ApiLoadResult<Int> = ApiLoadResult.Success<Int>(0)
) {
    override fun toString(): String {
        return "ObservationNoteUiState(noteList=$noteList, currentFilter=$currentFilter, loadingState=$loadingState)"
    }
}
