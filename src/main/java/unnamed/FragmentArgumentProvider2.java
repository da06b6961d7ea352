/*
 * A Function0 whose result depends on kind. Kind 0 builds a GoalListAdapter from a
 * GoalListFragment; any other kind resolves a navigation graph id for a
 * UnifiedEventDetailFragment. The stored fragment must be of the type matching kind, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.os.BaseBundle;

import com.zalnovik.learning.R;
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentProvider2 implements Function0 {
    public final int kind;
    public final androidx.fragment.app.f fragment;

    public FragmentArgumentProvider2(androidx.fragment.app.f fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GoalListFragment goalListFragment = (GoalListFragment) this.fragment;
                // Passes the fragment's goal preference data and its accent color, unboxed from a
                // Number.
                return new GoalListAdapter(new ClickHandler(goalListFragment, 1), goalListFragment.getGoalPreferenceData(), ((Number) goalListFragment.accentColor.getValue()).intValue());
            default:
                UnifiedEventDetailFragment unifiedEventDetailFragment = (UnifiedEventDetailFragment) this.fragment;
                int graphId = R.id.navUnifiedEventDetail;
                // Only in the multi-nav case is graphId read from the arguments, with
                // navUnifiedEventDetail as its default. With no argument bundle, or outside
                // multi-nav, navUnifiedEventDetail is returned.
                if (unifiedEventDetailFragment.isFromMultiNav()) {
                    Forest2.forest.verbose("Unified Detail graphId isFromMultiNav is true");
                    BaseBundle arguments = unifiedEventDetailFragment.getArguments();
                    if (arguments != null) {
                        return Integer.valueOf(arguments.getInt("graphId", R.id.navUnifiedEventDetail));
                    }
                } else {
                    Forest2.forest.verbose("Unified Detail graphId isFromMultiNav is false");
                }
                return Integer.valueOf(graphId);
        }
    }
}
