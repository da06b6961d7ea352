/*
 * Rebuilds the navigation arguments for the task/target editor from a Bundle. fromBundle throws
 * IllegalArgumentException when a required date key is missing and applies fixed defaults to the
 * optional numeric and boolean keys. Before casting each object argument, it checks that the type
 * implements Parcelable or Serializable. The resulting values go positionally into the
 * constructor.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import java.io.Serializable

/**
 * goalStartDate, goalDueDate and taskTargetModel have no constructor defaults, yet fromBundle
 * gives a missing taskTargetModel the value null.
 */
data class CreateUpdateTaskTargetFragmentArgs(
    val goalStartDate: String?,
    val goalDueDate: String,
    val taskTargetModel: GoalTaskTargetResponse.Data?,
    val taskTargetTempId: Long = 0L,
    val goalSourceId: Int = 1,
    val isCreateGoal: Boolean = false,
    val isAlignGoal : Boolean = false,
    val goalTaskTargetResponse: GoalTaskTargetResponse? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateUpdateTaskTargetFragmentArgs {
            // taskTargetModel is read first, right after the class loader is set on the bundle so
            // its Parcelable can be rebuilt.
            val __taskTargetModel : GoalTaskTargetResponse.Data?
            bundle.setClassLoader(CreateUpdateTaskTargetFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("taskTargetModel")) {
                if (Parcelable::class.java.isAssignableFrom(GoalTaskTargetResponse.Data::class.java) || Serializable::class.java.isAssignableFrom(GoalTaskTargetResponse.Data::class.java)) {
                    __taskTargetModel = bundle.get("taskTargetModel") as GoalTaskTargetResponse.Data?
                } else {
                    throw UnsupportedOperationException(GoalTaskTargetResponse.Data::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __taskTargetModel = null
            }
            // goalStartDate is required as a key but may hold null: a present null passes, while a
            // missing key throws.
            val __goalStartDate : String?
            if (bundle.containsKey("goalStartDate")) {
                __goalStartDate = bundle.getString("goalStartDate")
            } else {
                throw IllegalArgumentException("Required argument \"goalStartDate\" is missing and does not have an android:defaultValue")
            }
            // goalDueDate must be present and non-null. The null check lets this String? value
            // pass to the non-null constructor parameter.
            val __goalDueDate : String?
            if (bundle.containsKey("goalDueDate")) {
                __goalDueDate = bundle.getString("goalDueDate")
                if (__goalDueDate == null) {
                    throw IllegalArgumentException("Argument \"goalDueDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"goalDueDate\" is missing and does not have an android:defaultValue")
            }
            // A missing taskTargetTempId gives 0L, the same default the constructor declares.
            val __taskTargetTempId : Long
            if (bundle.containsKey("taskTargetTempId")) {
                __taskTargetTempId = bundle.getLong("taskTargetTempId")
            } else {
                __taskTargetTempId = 0L
            }
            // A missing goalSourceId gives 1, not 0.
            val __goalSourceId : Int
            if (bundle.containsKey("goalSourceId")) {
                __goalSourceId = bundle.getInt("goalSourceId")
            } else {
                __goalSourceId = 1
            }
            val __isCreateGoal : Boolean
            if (bundle.containsKey("isCreateGoal")) {
                __isCreateGoal = bundle.getBoolean("isCreateGoal")
            } else {
                __isCreateGoal = false
            }
            val __isAlignGoal : Boolean
            if (bundle.containsKey("isAlignGoal")) {
                __isAlignGoal = bundle.getBoolean("isAlignGoal")
            } else {
                __isAlignGoal = false
            }
            // As with taskTargetModel, a present key holding a value of another class fails the
            // cast with ClassCastException.
            val __goalTaskTargetResponse : GoalTaskTargetResponse?
            if (bundle.containsKey("goalTaskTargetResponse")) {
                if (Parcelable::class.java.isAssignableFrom(GoalTaskTargetResponse::class.java) || Serializable::class.java.isAssignableFrom(GoalTaskTargetResponse::class.java)) {
                    __goalTaskTargetResponse = bundle.get("goalTaskTargetResponse") as GoalTaskTargetResponse?
                } else {
                    throw UnsupportedOperationException(GoalTaskTargetResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __goalTaskTargetResponse = null
            }
            // Example: a bundle with only goalStartDate=null and goalDueDate="x" yields (null,
            // "x", null, 0L, 1, false, false, null).
            return CreateUpdateTaskTargetFragmentArgs(__goalStartDate, __goalDueDate, __taskTargetModel, __taskTargetTempId, __goalSourceId, __isCreateGoal, __isAlignGoal, __goalTaskTargetResponse)
        }
    }
}
