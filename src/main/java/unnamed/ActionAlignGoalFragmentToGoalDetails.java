/*
 * Navigation directions that carry a goal id from the align-goal screen to the goal details
 * screen, with the shared, align and check-in flags fixed at false, true and false.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zalnovik.learning.R;

public final class ActionAlignGoalFragmentToGoalDetails implements NavDirections {

    public final int goalId;
    public final int actionId = R.id.action_alignGoalFragment_to_goalDetails;

    public ActionAlignGoalFragmentToGoalDetails(int i) {
        this.goalId = i;
    }

    @Override 
    public final int getActionId() {
        return this.actionId;
    }

    @Override 
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only goalId varies between instances, because the three flags written below are
        // constants for this action.
        bundle.putInt("goalId", this.goalId);
        bundle.putBoolean("isShared", false);
        bundle.putBoolean("isFromAlign", true);
        bundle.putBoolean("isFromCheckIn", false);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAlignGoalFragmentToGoalDetails)) {
            return false;
        }
        // Only goalId is compared, since the flags can never differ between two instances.
        return this.goalId == ((ActionAlignGoalFragmentToGoalDetails) obj).goalId;
    }

    @Override
    public final int hashCode() {
        // The constant flag hashes are still folded in, in bundle order, so equal objects always
        // hash alike.
        return ((Integer.hashCode(this.goalId) * 31 + Boolean.hashCode(false)) * 31 + Boolean.hashCode(true)) * 31 + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionAlignGoalFragmentToGoalDetails(goalId=" + this.goalId + ", isShared=false, isFromAlign=true, isFromCheckIn=false)";
    }
}
