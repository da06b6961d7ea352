/*
 * Client-side binder proxy for a remote advertising ID service. Each call obtains a fresh parcel,
 * writes the service's interface token, sends it through the inherited transact with a call code,
 * then reads and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends RemoteServiceProxy implements AdvertisingIdServiceInterface {

    public AdvertisingIdServiceProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Call code 1 returns the ID, which the reply carries as a string.
        Parcel reply = transact(data, 1);
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // The read only makes sure ParcelHelpers is loaded.
        int marker = ParcelHelpers.MARKER;
        // The request carries a single int, 1, after the token. The call goes out with code 2.
        data.writeInt(1);
        Parcel reply = transact(data, 2);
        // The reply carries the flag as an int, and any nonzero value counts as true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }


}
