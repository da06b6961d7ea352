/*
 * Picks its work by kind. Kind 0 builds a four-state checked/enabled ColorStateList for
 * CompetencyItemDetailsFragment, kind 1 sets a MutableValue to false, and any other value builds a
 * selected/unselected ColorStateList for MoreGoalCommentOptionsFragment.
 */
package unnamed;

import android.content.res.ColorStateList;

import com.zalnovik.learning.R;
import com.zalnovik.learning.goals.MoreGoalCommentOptionsFragment;
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyColorFactory implements Function0 {
    public final int kind;
    public final Object target;

    public LazyColorFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                CompetencyItemDetailsFragment competencyItemDetailsFragment = (CompetencyItemDetailsFragment) this.target;
                // States are matched in order. Checked and enabled takes the first int of
                // ratingLazy's pair, unchecked and enabled is transparent (0), and both disabled
                // states use white_transparent_mask.
                return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked, android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, new int[]{-android.R.attr.state_checked, -android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked, -android.R.attr.state_enabled}}, new int[]{0, ((Number) ((Pair) competencyItemDetailsFragment.ratingLazy.getValue()).getFirst()).intValue(), competencyItemDetailsFragment.getResources().getColor(R.color.white_transparent_mask, null), competencyItemDetailsFragment.getResources().getColor(R.color.white_transparent_mask, null)});
            case 1:
                ((MutableValue) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 and 1 lands here. Selected takes the first int of
                // colorPairLazy's pair, and every other state gets -16777216, which is opaque
                // black.
                return new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[]{-android.R.attr.state_selected}}, new int[]{((Number) ((Pair) ((MoreGoalCommentOptionsFragment) this.target).colorPairLazy.getValue()).getFirst()).intValue(), -16777216});
        }
    }
}
