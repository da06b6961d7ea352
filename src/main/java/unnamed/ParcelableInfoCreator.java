/*
 * Rebuilds a ParcelableInfo from a Parcel by reading tagged fields up to the object's end
 * position, keeping field ids 1 to 4 and skipping any others.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Parcel in = parcel;
        // size serves as the object's end position in the parcel and bounds the read loop.
        int size = ParcelFieldReader.readHeaderSize(in);
        String from = null;
        String id = null;
        int index = 0;
        String message = null;
        while(in.dataPosition() < size) {
            int header = in.readInt();
            // Casting the header to char keeps its low 16 bits, which select the field id.
            switch((char)header) {
                case 1:
                    index = ParcelFieldReader.readIntValue(parcel, header);
                    continue;
                case 2:
                    message = ParcelFieldReader.readString(parcel, header);
                    continue;
                case 3:
                    id = ParcelFieldReader.readString(parcel, header);
                    continue;
                case 4:
                    from = ParcelFieldReader.readString(parcel, header);
                    continue;
            }
            // Reached only for ids other than 1 to 4, because each known case continues the loop.
            ParcelFieldReader.skipUnknownField(parcel, header);
        }
        ParcelFieldReader.finishObject(parcel, size);
        // Fields that are absent stay null, or 0 in the case of index.
        return new ParcelableInfo(message, id, index, from);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableInfo[size];
    }
}
