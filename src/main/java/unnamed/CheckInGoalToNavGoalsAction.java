/*
 * Navigation directions with one fixed action id that carry a single boolean argument. Because the
 * id is the same for every instance, equals, hashCode and toString depend only on isTeamGoals, and
 * getArguments packs that flag into a new Bundle on each call.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.zalnovik.learning.R;

public final class CheckInGoalToNavGoalsAction implements NavDirections {
    public final int actionId;
    public final boolean isTeamGoals;

    public CheckInGoalToNavGoalsAction() {
        // The no-argument form sends false as the isTeamGoals argument.
        this(false);
    }

    public CheckInGoalToNavGoalsAction(boolean isTeamGoals) {
        this.isTeamGoals = isTeamGoals;
        actionId = R.id.action_checkInGoalFragment_to_navGoals;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInGoalToNavGoalsAction)) {
            return false;
        }
        return isTeamGoals == ((CheckInGoalToNavGoalsAction) other).isTeamGoals;
    }

    @Override
    public final Bundle getArguments() {
        Bundle out = new Bundle();
        out.putBoolean("isTeamGoals", isTeamGoals);
        return out;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isTeamGoals);
    }

    public final String toString() {
        return "ActionCheckInGoalFragmentToNavGoals(isTeamGoals=" + isTeamGoals + ")";
    }
}
