package unnamed;

import android.os.RemoteException;

/**
 * Measurement-service task that, when run, asks the remote service for conditional user properties
 * matching origin and name and delivers them to the callback. On failure, it passes null to that
 * same callback.
 */
public final class ConditionalPropertyCallback extends MeasurementService.ServiceStub {
    public final String name;

    public final String origin;

    public final ResultCallback callback;

    public final MeasurementService service;

    public ConditionalPropertyCallback(MeasurementService appMeasurementDynamiserService, String str, String str2, ResultCallback iAppMeasurementDynamicCallback) {
        // ServiceStub is an inner class, so this qualified call makes the given service its
        // enclosing instance and passes true to its constructor.
        appMeasurementDynamiserService.super(true);
        service = appMeasurementDynamiserService;
        origin = str;
        name = str2;
        callback = iAppMeasurementDynamicCallback;
    }

    @Override
    public final void callService() throws RemoteException {
        CallbackService appMeasurementDynamicEventService = service.remoteService;
        // Throws if remoteService is null instead of calling through a null reference.
        Preconditions.checkNotNull(appMeasurementDynamicEventService);
        // origin and name are passed in the same order the constructor received them, as str then
        // str2.
        appMeasurementDynamicEventService.getConditionalUserProperties(origin, name, callback);
    }

    @Override
    public final void onFailure() {
        callback.onResult(null);
    }
}
