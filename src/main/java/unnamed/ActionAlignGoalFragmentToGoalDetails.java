package unnamed;

import android.os.Bundle;

import com.zalnovik.learning.R$id;

public final class ActionAlignGoalFragmentToGoalDetails implements NavigationDirections {

    public final int goalId;
    public final int actionId = R$id.action_alignGoalFragment_to_goalDetails;

    public ActionAlignGoalFragmentToGoalDetails(int i) {
        this.goalId = i;
    }

    @Override // unnamed.NavigationDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // unnamed.NavigationDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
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
        return this.goalId == ((ActionAlignGoalFragmentToGoalDetails) obj).goalId;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) + HashUtils.combineHash(HashUtils.combineHash(Integer.hashCode(this.goalId) * 31, false, 31), true, 31);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendWithSuffix(new StringBuilder("ActionAlignGoalFragmentToGoalDetails(goalId="), this.goalId, ", isShared=false, isFromAlign=true, isFromCheckIn=false)");
    }
}
