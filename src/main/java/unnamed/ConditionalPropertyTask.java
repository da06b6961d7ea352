/*
 * A service task that, when executed, forwards its bundle to the owner's callback service as a
 * conditional user property, stamped with the task's timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ConditionalPropertyTask extends MeasurementService.ServiceStub {
    public final Bundle extras;
    public final MeasurementService owner;

    public ConditionalPropertyTask(MeasurementService owner, Bundle bundle) {
        owner.super(true);
        this.extras = bundle;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        CallbackService service = this.owner.service;
        // The service is checked when the task runs, not when it is built, so a null service fails
        // only in execute.
        Preconditions.checkNotNull(service);
        service.setConditionalUserProperty(this.extras, this.timestamp);
    }
}
