/*
 * Relays a future's outcome to a callback completer. On success it propagates true through
 * FutureUtils on a direct executor. A cancellation fails the completer, and any other failure
 * completes it with null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class SurfaceFutureCallback implements FutureCallback {
	public final CameraSession executor;
	public final CallbackHost.CallbackCompleter completer;
	public final String tag;

	@Override
	public final void onSuccess(Object obj) {
		FutureUtils.propagate(true, this.executor, this.completer, Executors2.directExecutor());
	}

	@Override
	public final void onFailure(Throwable error) {
		boolean cancelled = error instanceof CancellationException;
		CallbackHost.CallbackCompleter callbackCompleter = this.completer;
		if (cancelled) {
			// The message is the tag followed by " cancelled.", and the original error is kept as
			// the cause.
			Checks2.checkState(null, callbackCompleter.setException(new SurfaceErrors.FailureException(StringBuilderHelper.concat(new StringBuilder(), this.tag, " cancelled."), error)));
		} else {
			callbackCompleter.set(null);
		}
	}

	public SurfaceFutureCallback(CameraSession cameraSession, CallbackHost.CallbackCompleter callbackCompleter, String str) {
		this.executor = cameraSession;
		this.completer = callbackCompleter;
		this.tag = str;
	}
}
