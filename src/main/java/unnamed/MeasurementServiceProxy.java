/*
 * Client-side Binder proxy for a remote measurement service. Each method fills a request parcel
 * from newRequestParcel and sends it under its own transaction code. When a result is expected, it
 * decodes the result from the reply parcel and then recycles that reply. Arguments are written in
 * a fixed order that the remote side reads back in the same order, so reordering or dropping a
 * write misaligns every later field. Parcelables go through ParcelHelper.writeParcelable, lists
 * are rebuilt with the element type's CREATOR, and RemoteException reaches the caller unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends RemoteProxy implements RemoteService {

    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List<AuthTokenParcelable> queryEntries(String str, String str2, String str3) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        parcelNewRequestParcel.writeString(null);
        parcelNewRequestParcel.writeString(str2);
        parcelNewRequestParcel.writeString(str3);
        // The typed list is built before recycle, because a recycled parcel must not be read
        // again.
        Parcel parcelTransactAndRead = transactAndRead(parcelNewRequestParcel, 17);
        ArrayList arrayListCreateTypedArrayList = parcelTransactAndRead.createTypedArrayList(AuthTokenParcelable.CREATOR);
        parcelTransactAndRead.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override
    public final void storeEntry(Timestamp timestamp, TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // The timestamp goes before the task handle, and the service reads them in that order.
        ParcelHelper.writeParcelable(parcelNewRequestParcel, timestamp);
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        transactVoid(parcelNewRequestParcel, 1);
    }

    @Override
    public final void releaseSession(TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        // Handle-only request with no reply value read, like onAttributionReceived, resetSession,
        // flushPending, clearData and beginUpload; each differs only by transaction code.
        transactVoid(parcelNewRequestParcel, 18);
    }

    @Override
    public final SessionInfo createSession(TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        // transactAndRead returns the reply parcel, which this method owns and must recycle.
        Parcel parcelTransactAndRead = transactAndRead(parcelNewRequestParcel, 21);
        // The SessionInfo is decoded through its CREATOR before the reply goes back to the pool.
        SessionInfo sessionInfo = (SessionInfo) ParcelHelper.readParcelable(parcelTransactAndRead, SessionInfo.CREATOR);
        parcelTransactAndRead.recycle();
        return sessionInfo;
    }

    @Override
    public final String getIdentifier(TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        Parcel parcelTransactAndRead = transactAndRead(parcelNewRequestParcel, 11);
        // readString yields null if the service wrote a null string.
        String string = parcelTransactAndRead.readString();
        parcelTransactAndRead.recycle();
        return string;
    }

    @Override
    public final List<UserAttribute> queryProperties(String str, String str2, boolean z, TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        parcelNewRequestParcel.writeString(str);
        parcelNewRequestParcel.writeString(str2);
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // The boolean travels as an int, 1 for true and 0 for false, between the strings and the
        // handle.
        parcelNewRequestParcel.writeInt(z ? 1 : 0);
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        Parcel parcelTransactAndRead = transactAndRead(parcelNewRequestParcel, 14);
        // The reply is decoded as a list of UserAttribute through its CREATOR.
        ArrayList arrayListCreateTypedArrayList = parcelTransactAndRead.createTypedArrayList(UserAttribute.CREATOR);
        parcelTransactAndRead.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override
    public final void storeAttribute(UserAttribute userAttribute, TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, userAttribute);
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        // Attribute first and handle second; swapping them would misalign what the service reads.
        transactVoid(parcelNewRequestParcel, 2);
    }

    @Override
    public final void storeEvent(AuthTokenParcelable authTokenParcelable, TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, authTokenParcelable);
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        // Same layout as storeEntry, but with an AuthTokenParcelable in place of the timestamp.
        transactVoid(parcelNewRequestParcel, 12);
    }

    @Override
    public final void setMeasureEnabled(long j, String str, String str2, String str3) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // The long leads, followed by the three strings in argument order.
        parcelNewRequestParcel.writeLong(j);
        parcelNewRequestParcel.writeString(str);
        parcelNewRequestParcel.writeString(str2);
        parcelNewRequestParcel.writeString(str3);
        transactVoid(parcelNewRequestParcel, 10);
    }

    @Override
    public final void onAttributionReceived(TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        transactVoid(parcelNewRequestParcel, 6);
    }

    @Override
    public final void resetSession(TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        transactVoid(parcelNewRequestParcel, 25);
    }

    @Override
    public final void flushPending(TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        transactVoid(parcelNewRequestParcel, 20);
    }

    @Override
    public final List<AuthTokenParcelable> queryEventsByName(String str, String str2, TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // Two strings and then a handle, unlike queryEntries, which sends three strings and no
        // handle.
        parcelNewRequestParcel.writeString(str);
        parcelNewRequestParcel.writeString(str2);
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        Parcel parcelTransactAndRead = transactAndRead(parcelNewRequestParcel, 16);
        // Events come back as AuthTokenParcelable items, as in queryEntries.
        ArrayList arrayListCreateTypedArrayList = parcelTransactAndRead.createTypedArrayList(AuthTokenParcelable.CREATOR);
        parcelTransactAndRead.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override
    public final List<UserAttribute> queryPropertiesGlobal(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        parcelNewRequestParcel.writeString(null);
        parcelNewRequestParcel.writeString(str2);
        parcelNewRequestParcel.writeString(str3);
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // Same flag encoding as queryProperties, but with three strings and no task handle.
        parcelNewRequestParcel.writeInt(z ? 1 : 0);
        Parcel parcelTransactAndRead = transactAndRead(parcelNewRequestParcel, 15);
        // The reply decodes as UserAttribute, the same as queryProperties.
        ArrayList arrayListCreateTypedArrayList = parcelTransactAndRead.createTypedArrayList(UserAttribute.CREATOR);
        parcelTransactAndRead.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override
    public final List processBundle(Bundle bundle, TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // The handle is written before the bundle here, the reverse of deliverBundle; each order
        // must stay as the service expects.
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        ParcelHelper.writeParcelable(parcelNewRequestParcel, bundle);
        Parcel parcelTransactAndRead = transactAndRead(parcelNewRequestParcel, 24);
        // Elements decode as TriggerSource, so the raw List holds TriggerSource items.
        ArrayList arrayListCreateTypedArrayList = parcelTransactAndRead.createTypedArrayList(TriggerSource.CREATOR);
        parcelTransactAndRead.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override
    public final void deliverBundle(Bundle bundle, TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, bundle);
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        transactVoid(parcelNewRequestParcel, 19);
    }

    @Override
    public final void clearData(TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        transactVoid(parcelNewRequestParcel, 26);
    }

    @Override
    public final byte[] exportBlob(Timestamp timestamp, String str) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, timestamp);
        // The timestamp parcelable precedes the string, and the reply carries a byte array rather
        // than a parcelable.
        parcelNewRequestParcel.writeString(str);
        Parcel parcelTransactAndRead = transactAndRead(parcelNewRequestParcel, 9);
        // createByteArray returns null when the service wrote a null array, so callers may get
        // null.
        byte[] bArrCreateByteArray = parcelTransactAndRead.createByteArray();
        parcelTransactAndRead.recycle();
        return bArrCreateByteArray;
    }

    @Override
    public final void beginUpload(TaskHandle taskHandle) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcelNewRequestParcel, taskHandle);
        transactVoid(parcelNewRequestParcel, 4);
    }
}
