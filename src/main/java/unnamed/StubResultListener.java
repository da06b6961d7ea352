/*
 * Every onResult call throws NullPointerException, since throwing null does that.
 */
package unnamed;

public final class StubResultListener implements ResultListener4 {
    @Override
    public final void onResult(EmptyEvent event) {
        throw null;
    }
}
