/*
 * Rebuilds the team-member picker's navigation arguments from a Bundle: a required teamMembersList
 * object plus two int theme colors. Keys are checked in the order teamMembersList, themeColor,
 * themeColorLight. The first key that is missing or null throws IllegalArgumentException. The two
 * colors are checked only for presence, because an int can never be null.
 */
package unnamed

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import java.io.Serializable

data class SelectTeamMemberFragmentArgs(
    val teamMembersList: AssignTeamMembersResponse,
    val themeColor: Int,
    val themeColorLight: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectTeamMemberFragmentArgs {
            // The class loader must be set before the object read below, so the stored response
            // can be unparcelled.
            bundle.setClassLoader(SelectTeamMemberFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("teamMembersList")) {
                throw IllegalArgumentException("Required argument \"teamMembersList\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(AssignTeamMembersResponse::class.java) && !Serializable::class.java.isAssignableFrom(
                    AssignTeamMembersResponse::class.java)
            ) {
                throw UnsupportedOperationException(AssignTeamMembersResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A non-null value of any other class throws ClassCastException at this cast. Only
                // a null value reaches the IllegalArgumentException below.
                val teamMembersList = bundle["teamMembersList"] as AssignTeamMembersResponse?
                return if (teamMembersList == null) {
                    throw IllegalArgumentException("Argument \"teamMembersList\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("themeColor")) {
                    throw IllegalArgumentException("Required argument \"themeColor\" is missing and does not have an android:defaultValue")
                } else {
                    // Any stored int is accepted, including 0 and negative values. If the key
                    // holds a non-int value, getInt returns 0 instead of throwing.
                    val themeColor = bundle.getInt("themeColor")
                    return if (!bundle.containsKey("themeColorLight")) {
                        throw IllegalArgumentException("Required argument \"themeColorLight\" is missing and does not have an android:defaultValue")
                    } else {
                        // Follows the same presence-only rule as themeColor. The constructed args
                        // become the value of the nested return expressions.
                        val themeColorLight = bundle.getInt("themeColorLight")
                        SelectTeamMemberFragmentArgs(teamMembersList, themeColor, themeColorLight)
                    }
                }
            }
        }
    }
}
