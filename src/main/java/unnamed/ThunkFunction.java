/*
 * Kotlin no-argument callback whose kind selects its action. Kind 0 invokes target as a Function0
 * and returns Unit. Any other kind treats target as a GoalListFragment and returns the precision
 * from its goal preferences as an Integer.
 */
package unnamed;

import com.zalnovik.learning.goals.GoalListFragment;
import com.zalnovik.learning.goals.GoalPreferenceNamesKt;
import com.zalnovik.learning.models.goals.GoalPreferenceResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ThunkFunction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int precisionValue;
        switch (kind) {
            case 0:
                ((Function0<Unit>) target).invoke();
                return Unit.INSTANCE;
            default:
                GoalPreferenceResponse.Data data = GoalPreferenceNamesKt.goalPreferences((GoalListFragment) target);
                Integer precision;
                if (data != null && (precision = data.getPrecision()) != null) {
                    precisionValue = precision.intValue();
                } else {
                    // The fallback is 2 when the preferences data or its precision is null.
                    precisionValue = 2;
                }
                return Integer.valueOf(precisionValue);
        }
    }
}
