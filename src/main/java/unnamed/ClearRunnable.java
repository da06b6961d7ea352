/*
 * Clears the host's service reference before resetting its session. Any later ScreenViewRunnable
 * on that host then logs a failure instead of recording.
 */
package unnamed;

public final class ClearRunnable implements Runnable {
    public final ScreenOwner owner;

    public ClearRunnable(ScreenOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AppMeasurementHost appMeasurementHost = this.owner.host;
        appMeasurementHost.service = null;
        appMeasurementHost.resetSession();
    }
}
