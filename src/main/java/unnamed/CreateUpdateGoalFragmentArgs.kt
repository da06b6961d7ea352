/*
 * Rebuilds the navigation arguments for the create/update goal screen from a Bundle. fromBundle
 * reads each key in turn. The four object arguments must have types that implement Parcelable or
 * Serializable, and isShared is read as a boolean. Any missing key falls back to the default the
 * constructor declares, and the values are then passed positionally to the constructor.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import java.io.Serializable

/**
 * All five properties are optional, so a bundle with no keys yields
 * CreateUpdateGoalFragmentArgs(null, null, null, false, null).
 */
data class CreateUpdateGoalFragmentArgs(
    val goalModel: GoalDetailsResponseBean.Data? = null,
    val goalTaskTargetList: GoalTaskTargetResponse? = null,
    val goalAttachmentList: GoalAttachmentBean? = null,
    val isShared: Boolean = false,
    val goalHierarchyList: GoalHierarchyList? = null
) : NavArgs {

    companion object {
        /**
         * JvmStatic lets Java callers use CreateUpdateGoalFragmentArgs.fromBundle(bundle) without
         * going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateUpdateGoalFragmentArgs {
            // The bundle's class loader is set before any read so stored Parcelables can be
            // rebuilt with this app's classes.
            val __goalModel : GoalDetailsResponseBean.Data?
            bundle.setClassLoader(CreateUpdateGoalFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("goalModel")) {
                // The type check runs only when the key is present, and a failed check throws
                // UnsupportedOperationException. A present key holding an explicit null gives
                // null, and a stored value of another type fails the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(GoalDetailsResponseBean.Data::class.java) || Serializable::class.java.isAssignableFrom(GoalDetailsResponseBean.Data::class.java)) {
                    __goalModel = bundle.get("goalModel") as GoalDetailsResponseBean.Data?
                } else {
                    throw UnsupportedOperationException(GoalDetailsResponseBean.Data::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __goalModel = null
            }
            val __goalTaskTargetList : GoalTaskTargetResponse?
            if (bundle.containsKey("goalTaskTargetList")) {
                if (Parcelable::class.java.isAssignableFrom(GoalTaskTargetResponse::class.java) || Serializable::class.java.isAssignableFrom(GoalTaskTargetResponse::class.java)) {
                    __goalTaskTargetList = bundle.get("goalTaskTargetList") as GoalTaskTargetResponse?
                } else {
                    throw UnsupportedOperationException(GoalTaskTargetResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __goalTaskTargetList = null
            }
            val __goalAttachmentList : GoalAttachmentBean?
            if (bundle.containsKey("goalAttachmentList")) {
                if (Parcelable::class.java.isAssignableFrom(GoalAttachmentBean::class.java) || Serializable::class.java.isAssignableFrom(GoalAttachmentBean::class.java)) {
                    __goalAttachmentList = bundle.get("goalAttachmentList") as GoalAttachmentBean?
                } else {
                    throw UnsupportedOperationException(GoalAttachmentBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __goalAttachmentList = null
            }
            val __isShared : Boolean
            // A missing isShared gives false. For example, a bundle holding only isShared=true
            // yields (null, null, null, true, null).
            if (bundle.containsKey("isShared")) {
                __isShared = bundle.getBoolean("isShared")
            } else {
                __isShared = false
            }
            val __goalHierarchyList : GoalHierarchyList?
            if (bundle.containsKey("goalHierarchyList")) {
                if (Parcelable::class.java.isAssignableFrom(GoalHierarchyList::class.java) || Serializable::class.java.isAssignableFrom(GoalHierarchyList::class.java)) {
                    __goalHierarchyList = bundle.get("goalHierarchyList") as GoalHierarchyList?
                } else {
                    throw UnsupportedOperationException(GoalHierarchyList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __goalHierarchyList = null
            }
            // Argument order must match the constructor's parameter order.
            return CreateUpdateGoalFragmentArgs(__goalModel, __goalTaskTargetList, __goalAttachmentList, __isShared, __goalHierarchyList)
        }
    }
}
