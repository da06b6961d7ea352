package unnamed

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.ilt.EventDetail
import com.zalnovik.learning.models.ilt.SessionDetail

/**
 * The stored ILT event and session details ([EventSessionRepository]), keyed by Training.makeKey.
 */
interface EventRepository {

    fun saveEvent(eventDetail: EventDetail)

    fun observeEvent(eventDetailKey: String): LiveData<EventDetail?>

    fun saveSession(sessionDetail: SessionDetail)

    fun observeSession(sessionDetailKey: String): LiveData<SessionDetail?>

    /**
     * Removes the events with these keys and their sessions; answers the removed sessions' keys.
     */
    fun deleteSessionsInEvent(trainingKeys: ArrayList<String>): LinkedHashSet<String>

    fun deleteSessionsByTrainingIds(sessionTrainingIdList: List<String>)
}
