/*
 * Sends the current screen to the host's remote service. Without a service it logs an error and
 * stops. Otherwise it records the timestamp, screen name and screen class with the app package
 * name, then marks the screen as sent.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenViewRunnable implements Runnable {
    public final ScreenParams screenParams;
    public final AppMeasurementHost owner;

    public ScreenViewRunnable(AppMeasurementHost appMeasurementHost, ScreenParams screenParams) {
        this.screenParams = screenParams;
        this.owner = appMeasurementHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppMeasurementHost appMeasurementHost = this.owner;
        RemoteService remoteService = appMeasurementHost.service;
        if (remoteService == null) {
            appMeasurementHost.getLogger().logger.error("Failed to send current screen to service");
            return;
        }
        try {
            ScreenParams screenParams = this.screenParams;
            // Null params still record, with timestamp 0 and null name and class, instead of being
            // skipped.
            if (screenParams == null) {
                remoteService.recordEvent(0L, null, null, appMeasurementHost.context.a.getPackageName());
            } else {
                remoteService.recordEvent(screenParams.timestamp, screenParams.screenName, screenParams.screenClass, appMeasurementHost.context.a.getPackageName());
            }
            // Reached only after recordEvent returns, so a RemoteException is logged and
            // markScreenSent is not called.
            appMeasurementHost.markScreenSent();
        } catch (RemoteException e) {
            appMeasurementHost.getLogger().logger.error(e, "Failed to send current screen to the service");
        }
    }
}
