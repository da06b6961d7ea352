/*
 * Sends an app-launch record to a remote measurement service when run, using the service currently
 * held by the host. If no service is connected the data is dropped and an error is logged.
 * Otherwise it begins the upload, resets the host's tracker, sends events and schedules the next
 * step, in that order.
 */
package unnamed;

import android.os.RemoteException;

public final class AppLaunchSender implements Runnable {
    public final TaskHandle launchInfo;
    public final AppMeasurementHost host;

    public AppLaunchSender(AppMeasurementHost host, TaskHandle launchInfo) {
        this.launchInfo = launchInfo;
        this.host = host;
    }

    @Override
    public final void run() {
        TaskHandle taskHandle = this.launchInfo;
        AppMeasurementHost appMeasurementHost = this.host;
        RemoteService remoteService = appMeasurementHost.service;
        // The service field is read once into a local, so every step below uses the same service
        // reference even if the host's field changes meanwhile.
        if (remoteService == null) {
            appMeasurementHost.getLogger().error.log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            remoteService.beginUpload(taskHandle);
            appMeasurementHost.text.getTracker().reset();
            appMeasurementHost.sendEvents(remoteService, null, taskHandle);
            appMeasurementHost.scheduleNext();
        } catch (RemoteException e) {
            appMeasurementHost.getLogger().error.logException(e, "Failed to send app launch to the service");
        }
    }
}
