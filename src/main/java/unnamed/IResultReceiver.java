/*
 * Binder interface with a single call, onResult, which carries an int code and an optional Bundle.
 * Proxy packs the call into a Parcel and sends it through the remote IBinder. On the receiving
 * side, Stub unpacks the same Parcel layout in onTransact and calls onResult on itself. Both sides
 * must agree on DESCRIPTOR, on transaction code 1 and on the order in which fields are written.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * Built at class initialization by replacing every '$' with '.'.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public static abstract class Stub extends Binder implements IResultReceiver {
        public static final int DEFAULT_VALUE;

        public static final class Proxy implements IResultReceiver {
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void onResult(int i, Bundle bundle) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(IResultReceiver.DESCRIPTOR);
                    parcelObtain.writeInt(i);
                    // Writes 1 followed by the Bundle, or only 0 for null; onTransact reads this
                    // flag to decide whether a Bundle follows.
                    if (bundle != null) {
                        parcelObtain.writeInt(1);
                        bundle.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    // Sends transaction code 1 with flags 1 and no reply parcel, so nothing is
                    // read back.
                    this.mRemote.transact(1, parcelObtain, null, 1);
                } finally {
                    // Recycled in finally, so the Parcel is returned even when transact throws.
                    parcelObtain.recycle();
                }
            }
        }

        static {
            DEFAULT_VALUE = 0;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = IResultReceiver.DESCRIPTOR;
            // Codes 1 through 16777215 must carry a matching interface token, or enforceInterface
            // throws.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(str);
            }
            // For this code the reply holds only the descriptor string.
            if (i == 1598968902) {
                parcel2.writeString(str);
                return true;
            }
            if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            ((ResultCallbackHost.CallbackStub) this).onResult(parcel.readInt(), parcel.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(parcel) : null);
            return true;
        }
    }

    void onResult(int i, Bundle bundle) throws RemoteException;
}
