/*
 * Reports a destroyed Activity to the owning service's measurement client. The callback is built
 * from the service's ActivityCallbacks. When dispatch runs, it wraps the Activity in a
 * RemoteObjectWrapper and sends it with the eventTime field inherited from ServiceStub.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityDestroyCallback extends MeasurementService.ServiceStub {
    public final Activity activity;
    public final MeasurementService.ActivityCallbacks owner;

    public ActivityDestroyCallback(
            MeasurementService.ActivityCallbacks activityCallbacks, Activity activity) {
        // ServiceStub is an inner class of MeasurementService, so its constructor is called on the
        // owner's service instance, with true passed through.
        activityCallbacks.service.super(true);
        this.activity = activity;
        this.owner = activityCallbacks;
    }

    @Override
    public final void dispatch() throws RemoteException {
        // The client is read when dispatch runs, not when the callback is built, and checkNotNull
        // runs before any call on it.
        final MeasurementClient clientInstance = owner.service.client;
        NullChecks.checkNotNull(clientInstance);
        clientInstance.onActivityDestroyed(
                new RemoteObjectWrapper<>(this.activity), this.eventTime);
    }
}
