/*
 * Replaces the owner's pending completer with a new one. Any earlier completer is first failed
 * with a CameraOperationException. If the owner is started, an update then runs through the
 * owner's session, and its outcome goes to an OptionsCompletionListener on the owner's executor.
 * isUpdating is set at the start and cleared only on the started path.
 */
package unnamed;

/**
 * Fails any still-pending completer, stores the new one and, if the control is
 * active, applies the updated options.
 */
public final class CameraOptionsUpdater implements Runnable {

    public final CameraControlState owner;
    public final CallbackHost.CallbackCompleter newCompleter;

    public CameraOptionsUpdater(CameraControlState owner, CallbackHost.CallbackCompleter newCompleter) {
        this.owner = owner;
        this.newCompleter = newCompleter;
    }

    @Override
    public void run() {
        CallbackHost.CallbackCompleter newCompleter = this.newCompleter;
        CameraControlState owner = this.owner;

        owner.isUpdating = true;
        CameraOperationException replacement =
                new CameraOperationException("Camera2CameraControl was updated with new options.");

        // Without this step, the earlier completer would be overwritten below without ever being
        // completed, so anything waiting on it would never get a result.
        CallbackHost.CallbackCompleter previous = owner.pendingCompleter;
        if (previous != null) {
            previous.setException(replacement);
            owner.pendingCompleter = null;
        }

        owner.pendingCompleter = newCompleter;
        if (owner.isStarted) {
            CameraControlSession session = owner.session;
            // If the owner has no session, a NullPointerException is thrown here, before any
            // update is started.
            session.getClass();
            FutureUtils.makeUninterruptible(CallbackHost.create(new ObservationTabHandler(session)))
                    .addListener(new OptionsCompletionListener(owner), owner.executor);
            owner.isUpdating = false;
        }
    }
}
