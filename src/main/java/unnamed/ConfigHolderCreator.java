/*
 * Rebuilds a ConfigHolder from a tagged parcel. Field 1 is read as an int error code and field 2
 * as a ConfigItem, and unknown fields are skipped until the recorded end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeaderSize(parcel);
        ConfigItem data = null; 
        // Any field missing from the parcel keeps its default, so a ConfigHolder can be built with
        // error 0 and null data.
        int errorCode = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header name the field.
            char field = (char)header;
            if(field == 1) {
                errorCode = ParcelUtils.readIntField(parcel, header);
            }
            else if(field != 2) {
                ParcelUtils.skipUnknownField(parcel, header);
            }
            else {
                data = ParcelUtils.readParcelable(parcel, header, ConfigItem.CREATOR);
            }
        }

        ParcelUtils.finishObject(parcel, end);
        return new ConfigHolder(errorCode, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConfigHolder[size];
    }
}
