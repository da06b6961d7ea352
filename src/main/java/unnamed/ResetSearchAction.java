/*
 * No-argument callback that hides the filter by setting the view model's visible value to false.
 * It returns Unit to satisfy Function0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSearchAction implements Function0 {
    public final FilterViewModel state;

    public ResetSearchAction(FilterViewModel state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.getVisible().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
