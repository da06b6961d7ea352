package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.repositories.ObservationNoteRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The notes filter's state, kept by the activity (the filter sheet and the notes tab share it): the
 * competency chosen (null or the "all" entry, id -1: every note) and the competencies of the observation the sheet
 * lists. Written from its callers (ObservationNoteListFragment, ObservationNoteListFilterBottomSheetFragment and its
 * collectors).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ObservationViewModel(
    private val observationNoteRepository: ObservationNoteRepository,
    val user: User
) : ViewModel() {

    val selectedCompetency = MutableLiveData<Competency?>()

    val observationObIdState = MutableStateFlow(0L)

    val competencies: Flow<List<Competency>?> = observationObIdState.flatMapLatest {
        (observationNoteRepository.observeCompetencyList(it) ?: flowOf(null)).map { list -> list?.filterNotNull() }
    }
}
