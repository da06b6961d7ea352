/*
 * Post-capture step that closes the owner's camera image reader, completes the given completer
 * with null and returns a fixed label string.
 */
package unnamed;

public final class PostCaptureCallback implements CallbackHost.CompleterAttacher {
    public final CaptureResultsHolder.Owner owner;

    public PostCaptureCallback(CaptureResultsHolder.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invokePostCapture(CallbackHost.CallbackCompleter callbackCompleter) {
        // The reader is closed before completion, so anything waiting on the completer sees it
        // already closed.
        this.owner.camera.imageReader.close();
        callbackCompleter.complete(null);
        return "invokePostCaptureFuture";
    }
}
