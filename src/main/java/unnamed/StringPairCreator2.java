/*
 * Rebuilds a ContentValueParcelable from a parcel holding an object header and field records.
 * Field 1 and field 2 are read as strings, unknown fields are skipped, and absent fields are left
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of the object, and the loop reads records until the parcel
        // reaches it.
        int validateObjectHeader = AlertDescription.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // the field id is the low 16 bits of the header
            char fieldId = (char) readHeader;
            if (fieldId == 1) {
                str = AlertDescription.createString(parcel, readHeader);
            } else if (fieldId != 2) {
                AlertDescription.skipUnknownField(parcel, readHeader);
            } else {
                str2 = AlertDescription.createString(parcel, readHeader);
            }
        }
        // Checks that reading stopped exactly at that end position.
        AlertDescription.ensureAtEnd(parcel, validateObjectHeader);
        return new ContentValueParcelable(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array of the requested length, with every entry null.
        return new ContentValueParcelable[i];
    }
}
