/*
 * Navigation directions for the action from the create/update goal screen to the align goal
 * screen, carrying one childGoalId string in the argument bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

public class CreateGoalToAlignGoalArgs(
    public val childGoalId: String = "0"
) : NavDirections {
    public override val actionId: Int = R.id.action_createUpdateGoalFragment_to_alignGoalFragment

    /**
     * A new Bundle is built on each read, so changes to a returned bundle do not reach later
     * reads.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("childGoalId", this.childGoalId)
            return result
        }

    /**
     * Equality and hashCode depend only on childGoalId, because actionId is the same for every
     * instance.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateGoalToAlignGoalArgs) return false
        if (this.childGoalId != other.childGoalId) return false
        return true
    }

    public override fun hashCode(): Int = this.childGoalId.hashCode()

    public override fun toString(): String =
        "ActionCreateUpdateGoalFragmentToAlignGoalFragment(childGoalId=$childGoalId)"
}
