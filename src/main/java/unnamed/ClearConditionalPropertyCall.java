/*
 * Wraps one clear-conditional-user-property request as a ServiceConnector stub. The constructor
 * captures origin, name and params, and clearProperty later forwards them to the connector's
 * callbackService.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ClearConditionalPropertyCall extends ServiceConnector.ServiceStub {
    public final ServiceConnector service;
    public final Bundle params;
    public final String origin;
    public final String name;

    public ClearConditionalPropertyCall(ServiceConnector af, String str, String str2, Bundle bundle) {
        // ServiceStub is an inner class, so this qualified super call ties the stub to the given
        // connector.
        af.super(true);
        this.service = af;
        this.origin = str;
        this.name = str2;
        this.params = bundle;
    }

    @Override
    public final void clearProperty() throws RemoteException {
        // Reads callbackService when the call runs rather than at construction, so it uses the
        // connection current at that moment.
        CallbackService callbackService = service.callbackService;
        Preconditions.checkNotNull(callbackService);
        callbackService.clearConditionalUserProperty(origin, name, params);
    }
}
