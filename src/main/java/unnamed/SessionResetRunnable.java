/*
 * Runnable that, when run, reports SESSION_ERROR_SURFACE_NEEDS_RESET for the stored session to the
 * stored listener, so the error can be delivered from whatever executor or thread runs it.
 */
package unnamed;

public final class SessionResetRunnable implements Runnable {
    public final NetworkRequest3.RequestListener callback;
    public final NetworkRequest3 session;

    public SessionResetRunnable(NetworkRequest3.RequestListener callback, NetworkRequest3 session) {
        this.callback = callback;
        this.session = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NetworkRequest3.RequestError error = NetworkRequest3.RequestError.SESSION_ERROR_SURFACE_NEEDS_RESET;
        callback.onError(session, error);
    }
}
