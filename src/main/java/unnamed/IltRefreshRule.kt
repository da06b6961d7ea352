package unnamed

import com.zalnovik.learning.models.TrainingType

/**
 * Whether an action on a training changes state that only the server knows (seats, waitlists and
 * session choices of instructor-led events and sessions), so the commands reload the session
 * details and refresh the training from the API instead of the local copy.
 */
object IltRefreshRule {
    @JvmStatic
    fun isActionInternal(type: TrainingType, parentName: String): Boolean =
        type == TrainingType.Event || type == TrainingType.Session
}
