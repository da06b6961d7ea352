/*
 * Parcelable creator that rebuilds a Timestamp from a parcel of tagged fields and creates typed
 * arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeaderSize gives the end position of this object's data, and fields are read until
        // that position is reached.
        int end = ParcelUtils.readHeaderSize(parcel);
        String name = null;
        EventParamsParcelable eventParamsParcelable = null;
        String source = null;
        long time = 0L;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int: 2 is name, 3 event params, 4
            // source and 5 time. Unknown ids are skipped, and fields that are absent stay null or
            // 0.
            char c = (char) readInt;
            if (c == 2) {
                name = ParcelUtils.readString(parcel, readInt);
            } else if (c == 3) {
                eventParamsParcelable = ParcelUtils.readParcelable(parcel, readInt, EventParamsParcelable.CREATOR);
            } else if (c == 4) {
                source = ParcelUtils.readString(parcel, readInt);
            } else if (c != 5) {
                ParcelUtils.skipUnknownField(parcel, readInt);
            } else {
                time = ParcelUtils.readLong(parcel, readInt);
            }
        }
        ParcelUtils.finishObject(parcel, end);
        return new Timestamp(name, eventParamsParcelable, source, time);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Timestamp[size];
    }
}
