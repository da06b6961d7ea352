/*
 * Builds the arguments Bundle for a navigation action from the goal list to the create/update goal
 * screen, holding a goal model, task targets, attachments, a shared flag and a hierarchy list.
 * Each object field is written as Parcelable or Serializable depending on what its class
 * implements, checked at runtime on every read of arguments. toString, hashCode and equals cover
 * all five fields in the same order.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import java.io.Serializable

class ActionGoalListToCreateUpdateGoalFragment : NavDirections {
  public override val actionId: Int = R.id.action_goal_list_to_createUpdateGoalFragment

  public val goalModel: GoalDetailsResponseBean.Data? = null

  public val goalTaskTargetList: GoalTaskTargetResponse? = null

  public val goalAttachmentList: GoalAttachmentBean? = null

  public val isShared: Boolean = false

  public val goalHierarchyList: GoalHierarchyList? = null

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // Parcelable wins when a class implements both; if a class implements neither, its key is
      // left out of the Bundle with no error, so the receiving side sees that argument as absent.
      if (Parcelable::class.java.isAssignableFrom(GoalDetailsResponseBean.Data::class.java)) {
        result.putParcelable("goalModel", this.goalModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GoalDetailsResponseBean.Data::class.java)) {
        result.putSerializable("goalModel", this.goalModel as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(GoalTaskTargetResponse::class.java)) {
        result.putParcelable("goalTaskTargetList", this.goalTaskTargetList as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GoalTaskTargetResponse::class.java)) {
        result.putSerializable("goalTaskTargetList", this.goalTaskTargetList as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(GoalAttachmentBean::class.java)) {
        result.putParcelable("goalAttachmentList", this.goalAttachmentList as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GoalAttachmentBean::class.java)) {
        result.putSerializable("goalAttachmentList", this.goalAttachmentList as Serializable?)
      }
      // Booleans need no type check and are written as they are.
      result.putBoolean("isShared", this.isShared)
      if (Parcelable::class.java.isAssignableFrom(GoalHierarchyList::class.java)) {
        result.putParcelable("goalHierarchyList", this.goalHierarchyList as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GoalHierarchyList::class.java)) {
        result.putSerializable("goalHierarchyList", this.goalHierarchyList as Serializable?)
      }
      return result
    }

  public override fun toString(): String = "ActionGoalListToCreateUpdateGoalFragment(" +
      "goalModel=$goalModel, " + "goalTaskTargetList=$goalTaskTargetList, " +
      "goalAttachmentList=$goalAttachmentList, " + "isShared=$isShared, " +
      "goalHierarchyList=$goalHierarchyList)"

  public override fun hashCode(): Int {
    // Kotlin's hashCode on a nullable receiver gives 0 for null, matching the explicit ?: 0 used
    // for the other fields.
    var result = goalModel.hashCode()
    result = 31 * result + (goalTaskTargetList?.hashCode() ?: 0)
    result = 31 * result + (goalAttachmentList?.hashCode() ?: 0)
    // Each step multiplies by 31 before adding, so field order matters: swapping the values of two
    // fields changes the hash.
    result = 31 * result + isShared.hashCode()
    result = 31 * result + (goalHierarchyList?.hashCode() ?: 0)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGoalListToCreateUpdateGoalFragment) return false

    // Fields are compared with ==, which calls each class's equals and treats two nulls as equal;
    // this must stay in line with hashCode.
    if (goalModel != other.goalModel) return false
    if (goalTaskTargetList != other.goalTaskTargetList) return false
    if (goalAttachmentList != other.goalAttachmentList) return false
    if (isShared != other.isShared) return false
    if (goalHierarchyList != other.goalHierarchyList) return false
    return true
  }
}
