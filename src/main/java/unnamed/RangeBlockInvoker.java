/*
 * Compose restart block that calls QuizComposables.QuizSummary again with the minValue, maxValue
 * and two functions it captured at creation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RangeBlockInvoker implements Function2 {
    public final Function0 discoveredValues;
    public final Function0 callback;
    public final int minValue;
    public final int maxValue;

    public RangeBlockInvoker(int minValue, int maxValue, Function0 discoveredValues, Function0 callback, int changedFlags) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.discoveredValues = discoveredValues;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Each restart passes updateChangedFlags(1), independent of the runtime's changed argument
        // (which is unboxed and ignored) and of any constructor argument.
        QuizComposables.QuizSummary(this.minValue, this.maxValue, this.discoveredValues, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
