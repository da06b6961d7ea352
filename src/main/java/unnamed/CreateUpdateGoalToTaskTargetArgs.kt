/*
 * Navigation directions that carry goal dates, the task target being edited and goal flags to the
 * task target screen. The arguments getter builds a fresh Bundle on each read. Each of the two
 * model objects is written as Parcelable or Serializable, chosen by checking its declared class.
 * If a class is neither, its key is left out entirely. equals, hashCode and toString cover the
 * same eight fields, so two directions with equal fields are interchangeable.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import java.io.Serializable

class CreateUpdateGoalToTaskTargetArgs(
    val goalStartDate: String?,
    val goalDueDate: String,
    val taskTargetModel: GoalTaskTargetResponse.Data?,
    val taskTargetTempId: Long,
    val goalSourceId: Int,
    val isCreateGoal: Boolean,
    val isAlignGoal: Boolean,
    val goalTaskTargetResponse: GoalTaskTargetResponse?
) : NavDirections {

    /**
     * Fixed destination action, identical for every instance regardless of field values.
     */
    override val actionId = R.id.actionCreateUpdateGoalFragmentToCreateUpdateTaskTargetFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the class, not the value, so a null taskTargetModel is still
            // written under the key as null.
            if (Parcelable::class.java.isAssignableFrom(GoalTaskTargetResponse.Data::class.java)) {
                result.putParcelable("taskTargetModel", taskTargetModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GoalTaskTargetResponse.Data::class.java)) {
                result.putSerializable("taskTargetModel", taskTargetModel as Serializable?)
            }
            result.putString("goalStartDate", this.goalStartDate)
            result.putString("goalDueDate", this.goalDueDate)
            result.putLong("taskTargetTempId", this.taskTargetTempId)
            result.putInt("goalSourceId", this.goalSourceId)
            result.putBoolean("isCreateGoal", this.isCreateGoal)
            result.putBoolean("isAlignGoal", this.isAlignGoal)
            // Same class-based choice as above, applied to the response object.
            if (Parcelable::class.java.isAssignableFrom(GoalTaskTargetResponse::class.java)) {
                result.putParcelable("goalTaskTargetResponse", goalTaskTargetResponse as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GoalTaskTargetResponse::class.java)) {
                result.putSerializable("goalTaskTargetResponse", goalTaskTargetResponse as Serializable?)
            }
            return result
        }

    /**
     * Compares all eight constructor fields, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateUpdateGoalToTaskTargetArgs) {
            return false
        }
        if (goalStartDate != other.goalStartDate) {
            return false
        }
        if (goalDueDate != other.goalDueDate) {
            return false
        }
        if (taskTargetModel != other.taskTargetModel) {
            return false
        }
        if (taskTargetTempId != other.taskTargetTempId) {
            return false
        }
        if (goalSourceId != other.goalSourceId) {
            return false
        }
        if (isCreateGoal != other.isCreateGoal) {
            return false
        }
        if (isAlignGoal != other.isAlignGoal) {
            return false
        }
        if (goalTaskTargetResponse != other.goalTaskTargetResponse) {
            return false
        }
        return true
    }

    /**
     * Uses the 31-multiplier scheme, with nulls contributing 0, so equal objects under equals
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = (goalStartDate?.hashCode() ?: 0)
        result = 31 * result + goalDueDate.hashCode()
        result = 31 * result + (taskTargetModel?.hashCode() ?: 0)
        // Folds the long's high 32 bits into the low ones. For example, 0x100000005 xor 0x1 gives
        // 0x100000004, which truncates to 4.
        result = 31 * result + (taskTargetTempId xor (taskTargetTempId ushr 32)).toInt()
        result = 31 * result + goalSourceId
        // 1231 and 1237 are the values Java's Boolean.hashCode returns for true and false.
        result = 31 * result + (if (isCreateGoal) 1231 else 1237)
        result = 31 * result + (if (isAlignGoal) 1231 else 1237)
        result = 31 * result + (goalTaskTargetResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label is the action's name rather than the class name.
        return "ActionCreateUpdateGoalFragmentToCreateUpdateTaskTargetFragment(" +
                "goalStartDate=" + goalStartDate +
                ", goalDueDate=" + goalDueDate +
                ", taskTargetModel=" + taskTargetModel +
                ", taskTargetTempId=" + taskTargetTempId +
                ", goalSourceId=" + goalSourceId +
                ", isCreateGoal=" + isCreateGoal +
                ", isAlignGoal=" + isAlignGoal +
                ", goalTaskTargetResponse=" + goalTaskTargetResponse + ")"
    }
}
