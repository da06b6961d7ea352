/*
 * Reads a ParcelableStringArray from a parcel holding a sized object of tagged fields. Field 2
 * supplies the int value, field 3 the string array, and other fields are skipped. A missing field
 * leaves value at 0 or strings null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeaderSize(parcel);
        int value = 0;
        String[] strings = null;
        // The position from readHeaderSize bounds the loop, which reads one field header per pass.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelUtils.skipUnknownField(parcel, header);
                } else {
                    strings = ParcelUtils.readStringArray(parcel, header);
                }
            } else {
                value = ParcelUtils.readIntValue(parcel, header);
            }
        }
        ParcelUtils.finishObject(parcel, end);
        ParcelableStringArray result = new ParcelableStringArray(0);
        result.value = value;
        result.strings = strings;
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableStringArray[size];
    }
}
