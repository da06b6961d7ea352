/*
 * Lazily reads one int from a fragment's arguments Bundle, where kind picks both the fragment
 * class the field is cast to and the argument key. Each branch falls back to a fixed value when
 * the fragment has no arguments.
 */
package unnamed;

import android.os.Bundle;

import com.zalnovik.learning.R;
import com.zalnovik.learning.lxp.poll.LxpPollDetailFragment;
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment;

import kotlin.jvm.functions.Function0;

public final class ArgumentIntProvider implements Function0 {
    /**
     * 0 selects CompetencyItemDetailsFragment, 1 GoalAttachmentsFragment, and any other value
     * LxpPollDetailFragment; the fragment must be of the matching class or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public ArgumentIntProvider(androidx.fragment.app.Fragment fragment2, int i) {
        this.kind = i;
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Bundle arguments = ((CompetencyItemDetailsFragment) this.fragment).getArguments();
                if (arguments != null) {
                    return Integer.valueOf(arguments.getInt("competencyApiId", 0));
                }
                return 0;
            case 1:
                Bundle arguments2 = ((GoalAttachmentsFragment) this.fragment).getArguments();
                if (arguments2 != null) {
                    return Integer.valueOf(arguments2.getInt("maxAttachment"));
                }
                return 0;
            default:
                Bundle arguments3 = ((LxpPollDetailFragment) this.fragment).getArguments();
                if (arguments3 != null) {
                    return Integer.valueOf(arguments3.getInt("graphId"));
                }
                // Without arguments this branch returns the navLxpDetail resource id rather than
                // 0.
                return Integer.valueOf(R.id.navLxpDetail);
        }
    }
}
