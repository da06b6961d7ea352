/*
 * Service task that forwards an activity's save-instance-state event: the constructor captures the
 * activity, result callback and owning callbacks, and execute() hands them to the service's
 * callback service.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivitySaveStub extends MeasurementService.ServiceStub {
    public final Activity activity;
    public final ResultCallback state;
    public final MeasurementService.ActivityCallbacks callbacks;

    public ActivitySaveStub(MeasurementService.ActivityCallbacks activityCallbacks, Activity activity, ResultCallback resultCallback) {
        // Qualified superclass call: the enclosing instance of the ServiceStub inner class is the
        // measurement service held by the callbacks.
        activityCallbacks.measurementService.super(true);
        this.activity = activity;
        this.state = resultCallback;
        this.callbacks = activityCallbacks;
    }

    @Override
    public final void execute() throws RemoteException {
        CallbackService callbackService = this.callbacks.measurementService.callbackService;
        Checks.notNull(callbackService);
        Activity activity = this.activity;
        // The activity is wrapped in ServiceOptions before it is passed on.
        callbackService.onActivitySaveInstanceState(new ServiceOptions<>(activity), this.state, timestamp);
    }
}
