package unnamed

import androidx.navigation.NavController
import com.zalnovik.learning.models.TrainingAction

/**
 * Kind 0 navigates to the check-in of the given conversation id; any other kind tells
 * whether the action's id is one of the given ids.
 */
class ConversationOrActionFilter(val target: Any, val kind: Int) : Function1<Any, Any> {
    override fun invoke(item: Any): Any {
        // A target or item of the wrong type for the kind throws ClassCastException.
        return when (kind) {
            0 -> {
                (target as NavController).navigate(
                        ParticipantDetailToCheckInAction(item as String)
                )
                // Unit keeps both branches within the Any result.
                Unit
            }
            else -> {
                (item as TrainingAction).actionId in target as IntArray
            }
        }
    }
}
