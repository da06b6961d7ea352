/*
 * Measurement-service task that, when run, asks the remote service for the GMP app id and hands
 * the result to the callback. On failure, it passes null to that same callback.
 */
package unnamed;

import android.os.RemoteException;

public final class GmpAppIdCallback extends MeasurementService.ServiceStub {
    public final ResultCallback callback;

    public final MeasurementService service;

    public GmpAppIdCallback(MeasurementService appMeasurementDynamiserService, ResultCallback iAppMeasurementDynamicCallback) {
        // ServiceStub is an inner class, so this qualified call binds the given service as its
        // enclosing instance and passes true to its constructor.
        appMeasurementDynamiserService.super(true);
        service = appMeasurementDynamiserService;
        callback = iAppMeasurementDynamicCallback;
    }

    @Override
    public final void callService() throws RemoteException {
        CallbackService appMeasurementDynamicEventService = service.remoteService;
        // Throws if remoteService is null instead of calling through a null reference.
        Preconditions.checkNotNull(appMeasurementDynamicEventService);
        appMeasurementDynamicEventService.getGmpAppId(callback);
    }

    @Override
    public final void onFailure() {
        callback.onResult(null);
    }
}
