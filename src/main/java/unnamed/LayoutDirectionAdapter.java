package unnamed;

/**
 * Adapts a WJ1 to gq2.a: b() returns the delegate's layout direction and c() returns
 * delegate.n0().
 */
public final class LayoutDirectionAdapter extends gq2.a {

    public final WJ1 delegate;

    public LayoutDirectionAdapter(WJ1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final kw1 b() {
        return this.delegate.getLayoutDirection();
    }

    @Override
    public final int c() {
        return this.delegate.n0();
    }
}
