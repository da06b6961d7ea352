package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.CurriculumEventMetaData

/**
 * The session details' arguments (graphSessionDetails): a session card, an event's session list and the more-actions
 * sheet open it with the session's trainingLoId, its trainingType, whether it is on the user's transcript and its
 * curriculum metadata; isOpenedFromEventDetail when an event's screen opened it. Written from its callers.
 */
data class SessionDetailsFragmentArgs(
    val trainingLoId: String,
    val trainingType: String = "",
    val isInUserTranscript: Boolean = false,
    val curriculumMetadata: CurriculumEventMetaData? = null,
    val isOpenedFromEventDetail: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionDetailsFragmentArgs {
            bundle.classLoader = SessionDetailsFragmentArgs::class.java.classLoader
            return SessionDetailsFragmentArgs(
                trainingLoId = requireNotNull(bundle.getString("trainingLoId")) { "Argument \"trainingLoId\" is missing" },
                trainingType = bundle.getString("trainingType").orEmpty(),
                isInUserTranscript = bundle.getBoolean("isInUserTranscript"),
                curriculumMetadata = @Suppress("DEPRECATION") (bundle.get("curriculumMetadata") as? CurriculumEventMetaData),
                isOpenedFromEventDetail = bundle.getBoolean("isOpenedFromEventDetail"),
            )
        }
    }
}
