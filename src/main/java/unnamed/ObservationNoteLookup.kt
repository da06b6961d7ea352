/*
 * Loads every note linked to one observation. The suspend call builds an ObjectBox query on the
 * note box that follows the note-to-observation link and matches the observation id. It runs find
 * once and closes the query through use.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation_
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote_
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.query
import kotlinx.coroutines.CoroutineScope

class ObservationNoteLookup(
    val repository: ObservationRepositoryImpl,
    val observationId: Long
) : suspend (CoroutineScope) -> List<ObservationNote> {

    override suspend fun invoke(scope: CoroutineScope): List<ObservationNote> {

        val query = repository.getObservationNoteBox().query {
            link(ObservationNote_.observation).apply(Observation_.id.equal(observationId))
        }

        return query.use { it.find() }

    }
}
