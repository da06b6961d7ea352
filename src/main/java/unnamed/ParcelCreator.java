/*
 * Rebuilds a ParcelableValue from a field-tagged parcel. Each field starts with an int header
 * whose low 16 bits give the field number, and reading continues until the parcel position reaches
 * the value from readHeaderSize. Fields 1, 2 and 4 fill the start value, end value and includeEnd;
 * any that are absent stay null or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    final public Object createFromParcel(Parcel source) {
        Parcel in = source;

        BooleanParcelable startValue = null;
        ParcelableItemB endValue = null;
        boolean includeEnd = false;
        int totalSize = ParcelUtils.readHeaderSize(in);
        while(in.dataPosition() < totalSize) {
            int header = in.readInt();
            // Example: a header of 0x00030004 gives field 4.
            int propertyId = (char)header;
            if (propertyId == 1) {
                startValue = ParcelUtils.readParcelable(
                        in,
                        header,
                        BooleanParcelable.CREATOR);
            } else if (propertyId == 2) {
                endValue = ParcelUtils.readParcelable(
                        in,
                        header,
                        ParcelableItemB.CREATOR);
            } else if (propertyId == 3) {
                // Field 3 is read past but not kept.
                ParcelUtils.readBoolean(in, header);
            } else if (propertyId == 4) {
                includeEnd = ParcelUtils.readBoolean(in, header);
            } else {
                // Unknown field numbers are skipped rather than failing the read.
                ParcelUtils.skipUnknownField(in, header);
            }
        }
        ParcelUtils.finishObject(in, totalSize);
        return new ParcelableValue(startValue, endValue, includeEnd);
    }

    @Override
    final public Object[] newArray(int size) {
        return new ParcelableValue[size];
    }
}
