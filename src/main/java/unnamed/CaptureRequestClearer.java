/*
 * Attaches a callback completer by queuing a CameraOptionsUpdater, built from the shared camera
 * control state and that completer, on the state's executor.
 */
package unnamed;

public final class CaptureRequestClearer implements CallbackHost.CompleterAttacher {
    public final CameraControlState state;

    public CaptureRequestClearer(CameraControlState cameraControlState) {
        this.state = cameraControlState;
    }

    @Override // unnamed.CallbackHost.CompleterAttacher
    public final Object attach(CallbackHost.CallbackCompleter callbackCompleter) {
        CameraControlState cameraControlState = this.state;
        cameraControlState.executor.execute(new CameraOptionsUpdater(cameraControlState, callbackCompleter));
        // Returns a fixed label at once, without waiting for the queued update to run.
        return "clearCaptureRequestOptions";
    }
}
