/*
 * Connects a measurement service call to a stored ResultCallback. The id comes either from the
 * service's CallbackService cache or as a null result when it is unavailable.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdCallback extends MeasurementService.ServiceStub {
    public final ResultCallback callback;
    public final MeasurementService service;

    public AppInstanceIdCallback(MeasurementService measurementService, ResultCallback resultCallback) {
        // ServiceStub is an inner class of MeasurementService, so the outer instance must be
        // supplied to the super call.
        measurementService.super(true);
        this.callback = resultCallback;
        this.service = measurementService;
    }

    @Override
    public final void fetchAppInstanceId() throws RemoteException {
        CallbackService callbackService = this.service.callbackService;
        // This is checked before the cache lookup that needs it.
        NullChecks.checkNotNull(callbackService);
        callbackService.getCachedAppInstanceId(this.callback);
    }

    @Override
    public final void onAppInstanceIdUnavailable() {
        this.callback.onResult(null);
    }
}
