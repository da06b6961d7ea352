/*
 * Rebuilds a ParcelValue from a parcel. It reads the end position of the object, then reads field
 * headers until that position is reached. Field 1 is the first string, 2 the second string and 3
 * the int, and any other field is skipped. Fields that are absent stay null or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectHeader = ParcelReader.readHeaderSize(parcel);
        String string = null;
        String string2 = null;
        int intValue = 0;
        while (parcel.dataPosition() < objectHeader) {
            int intField = parcel.readInt();
            // The char cast keeps the low 16 bits as the field ID, while the full header int is
            // still passed to the readers.
            int fieldId = (char) intField;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, intField);
                    } else {
                        intValue = ParcelReader.readIntField(parcel, intField);
                    }
                } else {
                    string2 = ParcelReader.readString(parcel, intField);
                }
            } else {
                string = ParcelReader.readString(parcel, intField);
            }
        }
        // Called after the loop so the end of the object is checked against the header.
        ParcelReader.finishObject(parcel, objectHeader);
        // The int comes first in the constructor, then the strings in field-ID order.
        ParcelValue parcelValue = new ParcelValue(intValue, string, string2);
        return parcelValue;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelValue[i];
    }
}
