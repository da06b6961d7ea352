/*
 * Lets one Function0 carry four unrelated actions: kind picks the branch, and target is cast to
 * the type that branch needs, so a mismatched pair throws ClassCastException.
 */
package unnamed

import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentBottomSheetFragment

public class DelegatingThunk(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> formatMessageLog(
                (target as CheckInGoalFragment).localizationLazy.value
                    .user.uniqueKey, "goal"
            )
            1 -> (target as ObservationAttachmentBottomSheetFragment).viewModelFactory
            // Kind 2 is the only branch that changes state, and it returns Unit rather than a
            // value.
            2 -> {
                (target as MutableState3).value = true
                Unit
            }
            else -> {
                (target as TopicCommentFragment).binding!!.commentInput.markdownEditor.markwonInstance
            }
        }
    }
}
