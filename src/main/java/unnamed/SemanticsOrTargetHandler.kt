package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

/**
 * Type 0 expects a SemanticsPropertyReceiver and any other type a GoalTaskTargetResponse.Data.
 */
class SemanticsOrTargetHandler(private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Both variants only require a non-null argument of the expected type.
        when (this.type) {
            0 -> {
                value as SemanticsPropertyReceiver
            }

            else -> {
                value as GoalTaskTargetResponse.Data
            }
        }
    }
}
