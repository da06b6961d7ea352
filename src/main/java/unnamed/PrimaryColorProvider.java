/*
 * Supplies the primary color as an int for the team goal member list fragment. It tries the cached
 * theme colors first, then the first element of the fragment's lazily computed department filter
 * triple, and finally the color_primary resource.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class PrimaryColorProvider implements Function0 {
    public final TeamGoalMemberListFragment this$0;

    public PrimaryColorProvider(TeamGoalMemberListFragment teamGoalMemberListFragment) {
        this.this$0 = teamGoalMemberListFragment;
    }

    @Override
    public final Object invoke() {
        Pair cachedColor = ThemeColorCache.getColors();
        if (cachedColor != null) {
            return ((Number) cachedColor.getFirst()).intValue();
        }
        Triple triple = (Triple) this.this$0.departmentFilterLazy.getValue();
        return triple != null ? ((Number) triple.getFirst()).intValue() : this.this$0.requireContext().getColor(R.color.color_primary);
    }
}
