/*
 * A navigation action that carries a goal's details, task targets, attachments, shared flag and
 * hierarchy to the create/update goal destination, identified by actionId. Each read of arguments
 * builds a fresh Bundle keyed by the property names. Every object argument is stored as Parcelable
 * when its declared class implements Parcelable, otherwise as Serializable, and its key is left
 * out when the class is neither. isShared is always written.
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

/**
 * Every argument has a default (null or false), so a no-argument instance sends nulls and false.
 */
public data class ActionGoalDetailsToCreateUpdateGoalFragment(
    public val goalModel: GoalDetailsResponseBean.Data?=null, 
    public val goalTaskTargetList : GoalTaskTargetResponse? = null,
    public val goalAttachmentList : GoalAttachmentBean? = null, 
    public val isShared : Boolean = false,
    public val goalHierarchyList : GoalHierarchyList? = null,
    
    ) :
    NavDirections {
    public override val actionId: Int = R.id.actionGoalDetailsToCreateUpdateGoalFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()

            // The check is on the declared class, not the runtime value, so a null goalModel is
            // still written under its key as a null Parcelable or Serializable.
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

            // isShared is written unconditionally, so the receiving side always finds this key.
            result.putBoolean("isShared", this.isShared)

            if (Parcelable::class.java.isAssignableFrom(GoalHierarchyList::class.java)) {
                result.putParcelable("goalHierarchyList", this.goalHierarchyList as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GoalHierarchyList::class.java)) {
                result.putSerializable("goalHierarchyList", this.goalHierarchyList as Serializable?)
            }
            return result
        }

    /**
     * The printed name is the class name.
     */
    override fun toString(): String {
        // Lists the five values in declaration order, for example isShared=false with all objects
        // null when built with defaults.
        return "ActionGoalDetailsToCreateUpdateGoalFragment(goalModel=" + goalModel + ", goalTaskTargetList=" + goalTaskTargetList +
                ", goalAttachmentList=" + goalAttachmentList + ", isShared=" + isShared + ", goalHierarchyList=" + goalHierarchyList + ")"
    }
}
