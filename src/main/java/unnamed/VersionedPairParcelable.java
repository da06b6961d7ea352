/*
 * Parcelable that writes a version code and two nested parcelables as fields 1 to 3 inside one
 * object header. The CREATOR field supplies its creator, which must read the same field numbers
 * back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedPairParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<VersionedPairParcelable> CREATOR = new VersionedPairParcelableCreator();
    public final int versionCode;
    public final ConnectionError firstPart;
    public final SecondaryParcel secondPart;

    public VersionedPairParcelable(int i, ConnectionError connectionError, SecondaryParcel secondaryParcel) {
        this.versionCode = i;
        this.firstPart = connectionError;
        this.secondPart = secondaryParcel;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The saved start position is needed by finishObjectHeader to complete the header after
        // the last field.
        int i2 = ParcelWriter2.beginObjectHeader(parcel, 20293);
        // The length 4 in the header matches the four bytes writeInt writes.
        ParcelWriter2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        // Either nested part may be null; the flags are forwarded to each part's own write.
        ParcelWriter2.writeParcelable(parcel, 2, this.firstPart, i);
        ParcelWriter2.writeParcelable(parcel, 3, this.secondPart, i);
        ParcelWriter2.finishObjectHeader(parcel, i2);
    }
}
