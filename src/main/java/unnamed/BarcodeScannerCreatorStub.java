/*
 * Server side and client entry point of a Binder interface that creates barcode scanner objects.
 * asInterface returns the in-process implementation when the binder has one, and otherwise wraps
 * the binder in BarcodeScannerCreatorProxy. dispatchTransaction unpacks incoming call 1 and
 * forwards it to newBarcodeScanner, which subclasses supply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BarcodeScannerCreatorStub extends BinderBase implements BarcodeScannerCreator {
    public BarcodeScannerCreatorStub() {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }

    public static BarcodeScannerCreator asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an object only for a binder living in this process under
        // this descriptor, so local callers skip parceling.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        if (queryLocalInterface instanceof BarcodeScannerCreator) {
            return (BarcodeScannerCreator) queryLocalInterface;
        }
        return new BarcodeScannerCreatorProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        // Transaction 1 is newBarcodeScanner; other codes are not handled here.
        if (code != 1) {
            return false;
        }
        // Arguments are read in a fixed order, a binder then an IdEnabledPair, and this must match
        // how the caller wrote them.
        ServiceInterface wrapper = ServiceInterface.Stub.asInterface(data.readStrongBinder());
        IdEnabledPair idEnabledPair = (IdEnabledPair) SafeParcelHelper.readParcelable(data, IdEnabledPair.CREATOR);
        SafeParcelHelper.checkParcelEnd(data);
        IInterface scanner = newBarcodeScanner(wrapper, idEnabledPair);
        // The no-exception marker goes first so the caller's exception check passes before it
        // reads the binder; a null scanner travels as a null binder.
        reply.writeNoException();
        if (scanner == null) {
            reply.writeStrongBinder(null);
        } else {
            reply.writeStrongBinder(scanner.asBinder());
        }
        return true;
    }
}
