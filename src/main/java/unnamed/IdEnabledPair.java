/*
 * Parcelable pair of an int id and an enabled flag, written as fields 1 and 2 inside an object
 * header and read back through IdEnabledPairCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdEnabledPair extends SafeParcelableBase {
    public static final Parcelable.Creator<IdEnabledPair> CREATOR = new IdEnabledPairCreator();
    public final int id;
    public final boolean enabled;

    public IdEnabledPair(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter2.beginObjectHeader(parcel, 20293);
        ParcelWriter2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.id);
        ParcelWriter2.writeHeader(parcel, 2, 4);
        // The boolean goes out as a 4-byte int: 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter2.finishObjectHeader(parcel, headerStart);
    }
}
