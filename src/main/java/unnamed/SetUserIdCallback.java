/*
 * Task bound to an FU3 instance. When run, it reads the service's client at that moment and calls
 * setUserId with the stored user id and the inherited a field.
 */
package unnamed;

import android.os.RemoteException;

public final class SetUserIdCallback extends FU3.a {
   public final String userId;
   public final FU3 service;

   public SetUserIdCallback(FU3 service, String userId) {
      this.service = service;
      service.super(true);
      this.userId = userId;
   }

   @Override
   public final void a() throws RemoteException {
      DT3 client = this.service.h;
      ru2.i(client);
      client.setUserId(this.userId, this.a);
   }
}
