/*
 * Fetches the app instance id from a remote service and stores it in the host's session and
 * settings. The id is then handed to a callback through the host's dispatcher. Consent for
 * analytics storage is checked first, and when it is denied any stored id is wiped instead.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdRunnable implements Runnable {
    public final TaskHandle task;
    public final ResultCallback3 callback;
    public final AppMeasurementHost host;

    public AppInstanceIdRunnable(AppMeasurementHost host, TaskHandle task, ResultCallback3 callback) {
        this.task = task;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void run() {
        String appInstanceId = null;
        // Every exit from this try, whether by return or by exception, passes through the finally
        // block. The callback therefore always gets a dispatch, with null when consent is denied,
        // the service is missing or the remote call fails.
        try {
            if (!this.host.getSettings().getConsent().isGranted(ConsentSettings.StorageType.ANALYTICS_STORAGE)) {
                this.host.getLogger().info.log("Analytics storage consent denied; will not get app instance id");
                this.host.getSession().setAppInstanceId(null);
                this.host.getSettings().appInstanceIdStore.set(null);
                return;
            }
            RemoteService remoteService = this.host.remoteService;
            if (remoteService == null) {
                this.host.getLogger().warning.log("Failed to get app instance id");
                return;
            }
            appInstanceId = remoteService.getIdentifier(this.task);
            // A null id leaves the previously stored id in place. finishRequest still runs in that
            // case.
            if (appInstanceId != null) {
                this.host.getSession().setAppInstanceId(appInstanceId);
                this.host.getSettings().appInstanceIdStore.set(appInstanceId);
            }
            this.host.finishRequest();
        } catch (RemoteException e) {
            this.host.getLogger().warning.logWithValue(e, "Failed to get app instance id");
        } finally {
            this.host.getDispatcher().dispatch(appInstanceId, this.callback);
        }
    }
}
