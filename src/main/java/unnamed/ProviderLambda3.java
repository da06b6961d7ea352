/*
 * Function0 whose mode, fixed at construction, selects one action on target: resolveThemeColors()
 * of a CompetencyDetailsFragment, a decrement of a PollCardViewModel's selected count, or a
 * SessionListFragment's trainingLoId argument.
 */
package unnamed;

import android.os.BaseBundle;

import com.zalnovik.learning.observationChecklist.CompetencyDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProviderLambda3 implements Function0 {
    public final int mode;
    public final Object target;

    public ProviderLambda3(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ((CompetencyDetailsFragment) this.target).resolveThemeColors();
            case 1:
                PollCardViewModel pollCardViewModel = (PollCardViewModel) this.target;
                MutableStateFlow<Integer> e = pollCardViewModel.getSelectedItemCount();
                // The count never drops below zero: 3 becomes 2, and 0 stays 0.
                if (((Number) e.getValue()).intValue() > 0) {
                    e.setValue(((Number) e.getValue()).intValue() - 1);
                }
                return Unit.INSTANCE;
            // Any mode other than 0 or 1 lands here; missing arguments and a missing key both
            // return null.
            default:
                SessionListFragment sessionListFragment = (SessionListFragment) this.target;
                BaseBundle arguments = sessionListFragment.getArguments();
                return arguments != null ? arguments.getString("trainingLoId") : null;
        }
    }
}
