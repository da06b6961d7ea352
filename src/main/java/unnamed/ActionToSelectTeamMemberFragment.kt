/*
 * Carries the arguments of one navigation action, a team member response plus two theme colour
 * ints, and turns them into a Bundle whenever navigation reads arguments. Equality and hashing use
 * all three values, so two instances built from equal data compare equal. The response is stored
 * as Parcelable when its class implements Parcelable, otherwise as Serializable, and reading
 * arguments throws when it is neither.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import java.io.Serializable

class ActionToSelectTeamMemberFragment(
    val teamMembersList: AssignTeamMembersResponse,
    val themeColor: Int,
    val themeColorLight: Int
) : NavDirections {

    override val actionId: Int = R.id.action_createUpdateGoalFragment_to_selectTeamMemberFragment

    override fun toString(): String {
        return "ActionCreateUpdateGoalFragmentToSelectTeamMemberFragment(teamMembersList=" + this.teamMembersList + ", themeColor=" + this.themeColor + ", themeColorLight=" + this.themeColorLight + ')';
    }

    override fun hashCode(): Int {
        // Folds the three hashes with the usual multiplier 31: list hash times 31 plus first
        // colour, then times 31 plus second colour.
        return (this.teamMembersList.hashCode() * 31 + Integer.hashCode(this.themeColor)) * 31 + Integer.hashCode(
            this.themeColorLight
        );
    }

    override fun equals(other: Any?): Boolean {
        // The same instance is equal at once; any other object must be this type with all three
        // values equal.
        if (this !== other) {
            if (other is ActionToSelectTeamMemberFragment) {
                if (this.teamMembersList == other.teamMembersList && this.themeColor == other.themeColor && this.themeColorLight == other.themeColorLight) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check is made on the declared class rather than the runtime object, so the same
            // branch is taken for every instance.
            if (Parcelable::class.java.isAssignableFrom(AssignTeamMembersResponse::class.java)) {
                bundle.putParcelable("teamMembersList", this.teamMembersList as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(AssignTeamMembersResponse::class.java)) {
                    throw UnsupportedOperationException(
                        AssignTeamMembersResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                bundle.putSerializable("teamMembersList", this.teamMembersList as Serializable)
            }

            // Both colours are stored as plain ints under keys equal to the property names.
            bundle.putInt("themeColor", this.themeColor)
            bundle.putInt("themeColorLight", this.themeColorLight)
            return bundle
        }
}
