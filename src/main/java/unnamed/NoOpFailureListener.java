/*
 * Error callback that ignores every exception passed to onError.
 */
package unnamed;

public final class NoOpFailureListener implements ErrorCallback2 {
    @Override // unnamed.ErrorCallback2
    public final void onError(final Exception ex) {
    }
}
