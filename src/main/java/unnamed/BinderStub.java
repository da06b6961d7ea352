/*
 * Binder base that registers itself as the local implementation of the given interface descriptor
 * and routes incoming transactions. Codes above IBinder.LAST_CALL_TRANSACTION (16777215) go to
 * Binder's default handling. User codes first have the caller's interface token checked. Anything
 * not already handled reaches dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        throw null;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean handled = false;
        if (i > 16777215) {
            handled = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // Parcel.enforceInterface throws SecurityException when the token written by the
            // caller differs from this descriptor, so dispatch is never reached.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handled || dispatchTransaction(i, parcel, parcel2);
    }
}
