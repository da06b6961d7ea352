/*
 * Parcelable creator that rebuilds a SettingsHolder from one parcelable field. Field 1 is read
 * with the ParcelableSettings creator, any other field number is skipped, and when field 1 is
 * absent the holder gets null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int h = ParcelUtils.readHeaderSize(parcel);
        ParcelableSettings parcelableSettings = null;
        while (parcel.dataPosition() < h) {
            int readInt = parcel.readInt();
            if (((char) readInt) != 1) {
                ParcelUtils.skipUnknownField(parcel, readInt);
            } else {
                parcelableSettings = ParcelUtils.readParcelable(parcel, readInt, ParcelableSettings.CREATOR);
            }
        }
        // Moves the parcel to the end of this object, whatever fields were skipped.
        ParcelUtils.finishObject(parcel, h);
        return new SettingsHolder(parcelableSettings);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SettingsHolder[i];
    }
}
