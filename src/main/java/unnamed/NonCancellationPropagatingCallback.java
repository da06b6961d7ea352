/*
 * Hands the CameraSession, the completer and a direct executor to FutureUtils.propagate with false
 * as the first argument. It then returns a label built from the session's string form.
 */
package unnamed;

public final class NonCancellationPropagatingCallback implements FutureAdapter.CompleterAttacher {
    public final CameraSession future;

    public NonCancellationPropagatingCallback(CameraSession future) {
        this.future = future;
    }

    @Override // unnamed.FutureAdapter.CompleterAttacher
    public final Object describe(FutureAdapter.CallbackCompleter callbackCompleter) {
        DirectExecutor executor = CameraExecutors.direct();
        CameraSession session = this.future;
        FutureUtils.propagate(false, session, callbackCompleter, executor);
        return "nonCancellationPropagating[" + session + "]";
    }
}
