/*
 * Task bound to an FU3 instance that holds the arguments of a user-properties request and forwards
 * them to the service's client when run.
 */
package unnamed;

import android.os.RemoteException;

public final class GetUserPropertiesCallback extends FU3.a {
   public final String appId;
   public final String name;
   public final boolean includeInternal;
   public final GT3 callback;
   public final FU3 service;

   public GetUserPropertiesCallback(FU3 service, String appId, String name, boolean includeInternal, GT3 callback) {
      this.service = service;
      service.super(true);
      this.appId = appId;
      this.name = name;
      this.includeInternal = includeInternal;
      this.callback = callback;
   }

   @Override
   public final void a() throws RemoteException {
      // Reads the client from the service when the task runs, not when it is built, so it uses
      // whichever client the service holds at that moment.
      DT3 client = this.service.h;
      ru2.i(client);
      client.getUserProperties(this.appId, this.name, this.includeInternal, this.callback);
   }

   @Override
   public final void b() {
      // Passes null to the callback's i method without contacting the client.
      this.callback.i(null);
   }
}
