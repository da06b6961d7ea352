/*
 * Binder stub that unmarshals two incoming transactions, each carrying an optional Bundle, and
 * forwards them to the BundleCallbackStub this object must be. Transaction codes above the user
 * range go to Binder's default handling first.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class AidlStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above 0xFFFFFF are system transactions handled by Binder itself
        if (code > 16777215) {
            handled = super.onTransact(code, parcel, reply, flags);
            if (handled) {
                return true;
            }
        } else {
            // A parcel whose interface token does not match this stub's descriptor is rejected
            // before any payload is read.
            parcel.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        // Only subclasses of BundleCallbackStub can dispatch; any other subclass fails here with
        // ClassCastException.
        BundleCallback callback = (BundleCallbackStub) this;
        switch (code) {
            case 2:
                Bundle bundle = null;
                handled = true;
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                int marker = ParcelSupport.value;
                // A leading int of zero means the sender wrote a null Bundle; any other value
                // means a Bundle follows.
                if (parcel.readInt() != 0) {
                    bundle = (Bundle) creator.createFromParcel(parcel);
                }
                int dataAvail = parcel.dataAvail();
                // Trailing bytes mean the sender wrote more than this code reads, so the
                // transaction is refused instead of silently accepted.
                if (dataAvail > 0) {
                    throw new BadParcelableException(ListSizeFormatter.format(dataAvail, "Parcel data not fully consumed, unread size: "));
                }
                callback.handleBundle(bundle);
                return handled;
            case 3:
                Bundle bundle2 = null;
                handled = true;
                Parcelable.Creator<Bundle> creator2 = Bundle.CREATOR;
                int marker2 = ParcelSupport.value;
                if (parcel.readInt() != 0) {
                    bundle2 = (Bundle) creator2.createFromParcel(parcel);
                }
                int dataAvail2 = parcel.dataAvail();
                if (dataAvail2 > 0) {
                    throw new BadParcelableException(ListSizeFormatter.format(dataAvail2, "Parcel data not fully consumed, unread size: "));
                }
                callback.handleSecondaryBundle(bundle2);
                return handled;
            // Unknown user codes return false; system codes reach this point only when Binder did
            // not handle them, so they also return false.
            default:
                return handled;
        }
    }
}
