/*
 * Turns capture outcomes into a result on a CallbackCompleter: completion sets null, while
 * cancellation and failure set an exception.
 */
package unnamed;

public final class CaptureCallbackAdapter extends CaptureCallbackBase {

    public final CallbackCompleter completer;

    public CaptureCallbackAdapter(CallbackCompleter callbackCompleter) {
        super();
        this.completer = callbackCompleter;
    }

    @Override
    public final void onCaptureCancelled(int i) {
        // The request id is ignored, and waiters receive a ParseException2 instead of a value.
        this.completer.setException(new ParseException2("Capture request is cancelled because camera is closed", null));
    }

    @Override
    public final void onCaptureCompleted(int i, CaptureResultInfo result) {
        this.completer.set(null);
    }

    @Override
    public final void onCaptureFailed(int i, CaptureFailureInfo failure) {
        // Puts failure.reason into the exception message.
        this.completer.setException(new ParseException2("Capture request failed with reason " + failure.reason, null));
    }
}
