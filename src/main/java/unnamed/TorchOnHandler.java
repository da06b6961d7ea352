/*
 * Turns the host camera's torch on through its torch control, passing along the completer, and
 * returns "TorchOn" as the attach result.
 */
package unnamed;

public final class TorchOnHandler implements CallbackHost.CompleterAttacher {
    public final CameraSessionState.Host host;

    public TorchOnHandler(CameraSessionState.Host host) {
        super();
        this.host = host;
    }

    @Override
    public final Object attachCompleter(CallbackHost.CallbackCompleter completer) {
        host.camera.torchControl.enableTorch(completer, true);
        return "TorchOn";
    }
}
