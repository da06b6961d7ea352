/*
 * Describes the navigation action that opens the delete-task-target bottom sheet, carrying an
 * array of task target items as its only argument. A navigation controller reads actionId and
 * arguments from it, and equality, hashing and text form all follow the array contents.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import java.util.Arrays

class ActionCreateUpdateGoalFragmentToDeleteTaskTargetBottomSheetDialogFragment(
    public val items: Array<GoalTaskTargetResponse.Data>,
) : NavDirections {
    public override val actionId: Int =
        R.id.actionCreateUpdateGoalFragmentToDeleteTaskTargetBottomSheetDialogFragment

    public override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            // A new Bundle is built each time arguments is read, and it holds the array under the
            // key "items".
            val result = Bundle()
            result.putParcelableArray("items", this.items as Array<out Parcelable>)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionCreateUpdateGoalFragmentToDeleteTaskTargetBottomSheetDialogFragment) return false
        // The arrays are compared by contents, so equal contents held in different arrays are
        // equal. hashCode stays consistent, because it also hashes the contents.
        if (!Arrays.equals(this.items, other.items)) return false
        return true
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(this.items)
    }

    /**
     * Arrays.toString prints each element rather than the array's identity.
     */
    override fun toString(): String =
        "ActionCreateUpdateGoalFragmentToDeleteTaskTargetBottomSheetDialogFragment(items=${Arrays.toString(this.items)})"
}
