/*
 * Reads the selected check-in user stored in a bundle for a goal filter, or null if none is stored
 * under that key.
 */
package unnamed;

import android.os.Bundle;

import com.zalnovik.learning.models.checkIns.CheckInsUserModel;

public final class CheckInGoalFilterBundle {
    public static Object getSelectedUser(Bundle bundle) {
        return bundle.getParcelable("checkin_goal_filter_selected_user", CheckInsUserModel.class);
    }
}
