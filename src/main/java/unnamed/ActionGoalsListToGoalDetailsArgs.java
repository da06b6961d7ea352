/*
 * Navigation directions that carry a goal id and a shared flag to the goal-details action.
 * getArguments packs both into a Bundle with two constant flags, and equals, hashCode and toString
 * treat those constants as fixed, so only goalId and isShared tell instances apart.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.zalnovik.learning.R;

public final class ActionGoalsListToGoalDetailsArgs implements NavDirections {
    public final int actionId;
    public final int goalId;
    public final boolean isShared;

    public ActionGoalsListToGoalDetailsArgs(int i, boolean z) {
        this.goalId = i;
        this.isShared = z;
        // The action id is always this one resource constant, which is why equals can leave it
        // out.
        this.actionId = R.id.action_goalsList_to_goalDetails;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGoalsListToGoalDetailsArgs)) {
            return false;
        }
        ActionGoalsListToGoalDetailsArgs actionGoalsListToGoalDetailsArgs = (ActionGoalsListToGoalDetailsArgs) obj;
        return this.goalId == actionGoalsListToGoalDetailsArgs.goalId && this.isShared == actionGoalsListToGoalDetailsArgs.isShared;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("goalId", this.goalId);
        bundle.putBoolean("isShared", this.isShared);
        // These two flags are hard-coded, so every instance sends isFromCheckIn true and
        // isFromAlign false.
        bundle.putBoolean("isFromCheckIn", true);
        bundle.putBoolean("isFromAlign", false);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Folds goalId, isShared, then the constants true and false with multiplier 31; for goalId
        // 5 and isShared false: 5*31+1237=1392, 1392*31+1231=44383, 44383*31+1237=1377110.
        return Boolean.hashCode(false) + ((Integer.hashCode(this.goalId) * 31 + Boolean.hashCode(this.isShared)) * 31 + Boolean.hashCode(true)) * 31;
    }

    @Override
    public final String toString() {
        return "ActionGoalsListToGoalDetails(goalId=" + this.goalId + ", isShared=" + this.isShared + ", isFromCheckIn=true, isFromAlign=false)";
    }
}
