/*
 * Rebuilds a ValuePair from a parcel object made of id-tagged fields, reading until the position
 * reaches the end given by the header. Field id 1 fills the tag and id 2 the value, and other ids
 * are skipped, so unknown fields do not break reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValuePairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerSize = ParcelUtils.readHeaderSize(parcel);
        // A field missing from the parcel leaves its value null in the ValuePair.
        String tag = null;
        String value = null;
        while (parcel.dataPosition() < headerSize) {
            int fieldHeader = parcel.readInt();
            // The char cast keeps the low 16 bits of the header unsigned as the field id.
            int fieldId = (char) fieldHeader;
            if (fieldId == 1) {
                tag = ParcelUtils.readString(parcel, fieldHeader);
            } else if (fieldId != 2) {
                ParcelUtils.skipUnknownField(parcel, fieldHeader);
            } else {
                value = ParcelUtils.readString(parcel, fieldHeader);
            }
        }
        // Runs after the loop so the parcel's position ends exactly at the object's end.
        ParcelUtils.finishObject(parcel, headerSize);
        return new ValuePair(tag, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ValuePair[i];
    }
}
