/*
 * One object serves two roles, and which role works depends on what target holds: a ClampState for
 * applyAsDouble, a Supplier2 for execute.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class ClampedFunction implements DoubleTransform, Runner.Task {

    public final Object target;

    public ClampedFunction(Object clampState) {
        this.target = clampState;
    }

    @Override
    public double applyAsDouble(double x) {
        ClampState clampState = (ClampState) target;
        // The input is clamped to [min, max] before it reaches the delegate. For example, with min
        // 0 and max 10, an input of 15 is passed on as 10.
        return clampState.delegate.applyAsDouble(RangesKt.coerceIn(x, clampState.min, clampState.max));
    }

    @Override
    public Object execute() {
        return ((Supplier2) target).get();
    }

}
