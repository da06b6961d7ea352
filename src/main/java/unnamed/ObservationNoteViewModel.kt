/*
 * Exposes the observation whose id is held in a state flow, switching to the repository's stream
 * whenever the id changes.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.repositories.ObservationNoteRepository
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class ObservationNoteViewModel @Inject constructor(val observationNoteRepository: ObservationNoteRepository) :
    ViewModel() {

    val observationIdFlow = MutableStateFlow<Long>(0)
    /**
     * transformLatest cancels the previous id's stream on each new id. A null repository result
     * emits nothing, and null items are filtered, so only non-null observations appear, starting
     * with id 0.
     */
    val observationFlow: Flow<Observation> = observationIdFlow.transformLatest { observationId ->
        observationNoteRepository.observeObservationById(observationId)?.let { emitAll(it.filterNotNull()) }
    }
}
