/*
 * Navigation arguments for the team member goal list, rebuilt from a Bundle by fromBundle.
 * teamMemberId and the moreFilterBean key are required and missing keys throw
 * IllegalArgumentException; moreFilterBean may hold null. memberName is optional and defaults to
 * "" when absent, but a present null value throws.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import java.io.Serializable

data class TeamMemberGoalListFragmentArgs(
        val teamMemberId: Int,
        val moreFilterBean: GoalMoreFilterSelectedBean?,
        val memberName: String = "",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamMemberGoalListFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes.
            bundle.classLoader = TeamMemberGoalListFragmentArgs::class.java.classLoader
            val __teamMemberId : Int
            if (bundle.containsKey("teamMemberId")) {
                __teamMemberId = bundle.getInt("teamMemberId")
            } else {
                throw IllegalArgumentException("Required argument \"teamMemberId\" is missing and does not have an android:defaultValue")
            }
            val __moreFilterBean : GoalMoreFilterSelectedBean?
            if (bundle.containsKey("moreFilterBean")) {
                // The type check runs before the cast, so a type that is neither Parcelable nor
                // Serializable fails with UnsupportedOperationException rather than a cast error.
                if (Parcelable::class.java.isAssignableFrom(GoalMoreFilterSelectedBean::class.java) || Serializable::class.java.isAssignableFrom(GoalMoreFilterSelectedBean::class.java)) {
                    __moreFilterBean = bundle.get("moreFilterBean") as GoalMoreFilterSelectedBean?
                } else {
                    throw UnsupportedOperationException(GoalMoreFilterSelectedBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"moreFilterBean\" is missing and does not have an android:defaultValue")
            }

            val __memberName : String
            if (bundle.containsKey("memberName")) {
                // A key present with a null value is rejected because memberName is non-null.
                __memberName = bundle.getString("memberName") ?: throw IllegalArgumentException("Argument \"memberName\" is marked as non-null but was passed a null value.")
            } else {
                __memberName = ""
            }
            return TeamMemberGoalListFragmentArgs(__teamMemberId, __moreFilterBean, __memberName)
        }
    }
}
