package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side binder proxy. Each method writes its arguments into a Parcel from obtainData and
 * sends it with its own transaction code (4, 2, 8 or 7). It then reads a strong binder from the
 * reply, wraps it with ServiceInterface.Stub.asInterface and recycles the reply. The write order
 * must match the order the remote side reads in.
 */
public final class RemoteServiceProxy2 extends BaseServiceProxy {
    public RemoteServiceProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final ServiceInterface getService(ServiceOptions serviceOptions, String str, int i) throws RemoteException {
        Parcel obtainData = obtainData();
        ParcelWriter.write(obtainData, serviceOptions);
        obtainData.writeString(str);
        obtainData.writeInt(i);
        // The reply's first value is read as a strong binder, so the remote handler for code 4
        // must write one first.
        Parcel transact = transact(obtainData, 4);
        ServiceInterface asInterface = ServiceInterface.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final ServiceInterface getServiceByName(ServiceOptions serviceOptions, String str, int i) throws RemoteException {
        Parcel obtainData = obtainData();
        ParcelWriter.write(obtainData, serviceOptions);
        obtainData.writeString(str);
        obtainData.writeInt(i);
        // Same argument layout as getService; only the transaction code, 2, differs.
        Parcel transact = transact(obtainData, 2);
        ServiceInterface asInterface = ServiceInterface.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final ServiceInterface getServiceWithOptions(ServiceOptions serviceOptions, String str, int i, ServiceOptions serviceOptions2) throws RemoteException {
        Parcel obtainData = obtainData();
        ParcelWriter.write(obtainData, serviceOptions);
        obtainData.writeString(str);
        obtainData.writeInt(i);
        // The second options object is written after the int, so the remote side for code 8 reads
        // it last.
        ParcelWriter.write(obtainData, serviceOptions2);
        Parcel transact = transact(obtainData, 8);
        ServiceInterface asInterface = ServiceInterface.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final ServiceInterface getServiceWithTimeout(ServiceOptions serviceOptions, String str, boolean z, long j) throws RemoteException {
        Parcel obtainData = obtainData();
        ParcelWriter.write(obtainData, serviceOptions);
        obtainData.writeString(str);
        // The boolean is sent as an int, 1 for true and 0 for false.
        obtainData.writeInt(z ? 1 : 0);
        // The long is written after the flag, matching the read order expected for code 7.
        obtainData.writeLong(j);
        Parcel transact = transact(obtainData, 7);
        ServiceInterface asInterface = ServiceInterface.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}
