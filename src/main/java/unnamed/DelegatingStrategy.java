/*
 * An Insets3 that forwards every edge query to another Insets3 kept in a mutable state object
 * instead of a plain field. Each call reads the state's current value, so the top, left, bottom
 * and right results always come from whichever delegate the state holds at that moment.
 */
package unnamed;

public final class DelegatingStrategy implements Insets3 {
    public final MutableState2 strategyState;

    public DelegatingStrategy(Insets3 insets3) {
        this.strategyState = SnapshotStateUtilKt.mutableStateOf(insets3);
    }

    @Override
    public final int getTop(DensityScope densityScope) {
        return ((Insets3) this.strategyState.getValue()).getTop(densityScope);
    }

    @Override
    public final int getLeft(DensityScope densityScope, LayoutDirection layoutDirection) {
        return ((Insets3) this.strategyState.getValue()).getLeft(densityScope, layoutDirection);
    }

    @Override
    public final int getBottom(DensityScope densityScope) {
        return ((Insets3) this.strategyState.getValue()).getBottom(densityScope);
    }

    @Override
    public final int getRight(DensityScope densityScope, LayoutDirection layoutDirection) {
        return ((Insets3) this.strategyState.getValue()).getRight(densityScope, layoutDirection);
    }

    /**
     * The no-argument form starts with FixedInsets(0) as the delegate.
     */
    public DelegatingStrategy() {
        this(new FixedInsets(0));
    }
}
