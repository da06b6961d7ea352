/*
 * Lambda that builds a new mutable set of eight navigation destination ids from R.id on each
 * invoke.
 */
package unnamed;

import com.zalnovik.learning.R;
import com.zalnovik.learning.main.MainActivity;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class NavigationFragmentIdsProvider implements Function0 {
    @Override
    public final Object invoke() {
        int i = MainActivity.stateFlag;
        // A fresh set is made each call, so a caller may change it without affecting others.
        return SetsKt.mutableSetOf(new Integer[]{Integer.valueOf(R.id.homeFragment), Integer.valueOf(R.id.homeLXPFragment), Integer.valueOf(R.id.searchModernFragment), Integer.valueOf(R.id.lxpGlobalSearchFragment), Integer.valueOf(R.id.learnings), Integer.valueOf(R.id.galaxyMyLearnings), Integer.valueOf(R.id.discoverDashboardFragment), Integer.valueOf(R.id.moreMenuFragment)});
    }
}
