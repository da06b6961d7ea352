/*
 * Supplies a new mutable set of six fragment navigation ids on each invocation, so callers may
 * change it without affecting later calls.
 */
package unnamed;

import com.zalnovik.learning.R;
import com.zalnovik.learning.main.MainActivity;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class FragmentIdsProvider implements Function0 {
    @Override
    public final Object invoke() {
        int drawerItemId = MainActivity.drawerItemId;
        return SetsKt.mutableSetOf(Integer.valueOf(R.id.createUpdateGoalFragment), Integer.valueOf(R.id.createUpdateTaskTargetFragment), Integer.valueOf(R.id.alignGoalFragment), Integer.valueOf(R.id.createCheckInsFragment), Integer.valueOf(R.id.checkInReviewFragment), Integer.valueOf(R.id.followUpsDashboardFilterFragment));
    }
}
