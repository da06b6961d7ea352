package unnamed;

/**
 * Forwards density calls to the density provided by [delegate].
 */
public final class DensityDelegate implements DensityScope {
    public final WJ1 delegate;

    public DensityDelegate(WJ1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public float getFontScale() {
        return delegate.B0();
    }

    @Override
    public float getDensity() {
        return delegate.getDensity();
    }
}
