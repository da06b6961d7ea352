/*
 * Bundles measurement data for one app ID on behalf of the measurement service. It first checks
 * the Google Play services availability status. If that check fails, it answers the listener with
 * an empty byte array. Otherwise it hands a DataBundleTask, carrying the client, callback, app ID
 * and listener, to the client to run against the service.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementUploadTask implements Runnable {
    public final ResultCallback3 listener;
    public final Timestamp callback;
    public final String appId;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementUploadTask(AppMeasurementDynamiteService service, ResultCallback3 listener, Timestamp callback, String appId) {
        this.listener = listener;
        this.callback = callback;
        this.appId = appId;
        this.service = service;
    }

    @Override
    public final void run() {
        MeasurementServiceClient client = this.service.m.q();
        client.checkThread();
        client.checkState();
        MeasurementUtils helper = client.getUtils();

        int checkResult = PlayServicesAvailability.INSTANCE.getStatus(helper.host.context, 12451000);

        ResultCallback3 listener = this.listener;
        // Any nonzero status counts as unavailable. The listener still receives a reply, an empty
        // byte array, rather than none.
        if (checkResult != 0) {
            client.getLogger().warning.log("Not bundling data. Service unavailable or out of date");
            client.getUtils().sendBytes(listener, new byte[0]);
        } else {
            // The actual bundling runs later through runOnService, using the same listener that
            // the unavailable branch would have answered.
            client.runOnService(new DataBundleTask(client, this.callback, this.appId, listener));
        }
    }
}
