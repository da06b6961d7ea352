package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.repositories.ObservationNoteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import androidx.lifecycle.viewModelScope

class ObservationNoteViewModel @Inject constructor(
    private val observationNoteRepository: ObservationNoteRepository,
    private val systemMessageUtil: DialogLauncher,
    private val user: User,
    private val commandFactory: TrainingCommandFactory,
    private val networkUtilWrapper: NetworkUtilWrapper
) : CloseableViewModel() {

    private val messageEvents = EventLiveData<Pair<String, String>>()
    private val refreshEvents = EventLiveData<Boolean>()

    private val noteListKey = MutableStateFlow(0L)
    // flatMapLatest cancels the previous repository observation whenever the key changes, so only
    // notes for the latest key are emitted.
    private val noteList: Flow<List<ObservationNote>?> = noteListKey.flatMapLatest {
        observationNoteRepository.observeNoteList(it)
    }
    private val loadingState: MutableStateFlow<ApiResult3<Int>> =
        MutableStateFlow(ApiResult3.Success<Int>(0))
    private val currentCompetency: MutableStateFlow<Competency?> = MutableStateFlow(null)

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
        started = SharingDefaults.started,
        ObservationNoteUiState(currentFilter = Competency(competencyId = -11))
    )

    data class ObservationNoteUiState(
        val noteList: List<ObservationNote>? = null,
        val currentFilter: Competency? = null,
        val loadingState: ApiResult3<Int> = ApiResult3.Success<Int>(0)
    ) {
        override fun toString(): String {
            return "ObservationNoteUiState(noteList=$noteList, currentFilter=$currentFilter, loadingState=$loadingState)"
        }
    }
}
