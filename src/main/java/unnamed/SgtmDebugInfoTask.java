/*
 * Task that, when dispatched, hands the stored Intent to the owning service's MeasurementClient
 * through setSgtmDebugInfo.
 */
package unnamed;

import android.content.Intent;
import android.os.RemoteException;

public final class SgtmDebugInfoTask extends MeasurementService.ServiceStub {
    public final Intent intent;
    public final MeasurementService owner;

    public SgtmDebugInfoTask(MeasurementService service, Intent intent) {
        // Qualified call of the inner ServiceStub constructor on this service, passing true.
        service.super(true);
        this.intent = intent;
        this.owner = service;
    }

    @Override
    public final void dispatch() throws RemoteException {
        // The client is read when dispatch runs, and checkNotNull runs before the call.
        final MeasurementClient clientInstance = this.owner.client;
        NullChecks.checkNotNull(clientInstance);
        clientInstance.setSgtmDebugInfo(this.intent);
    }
}
