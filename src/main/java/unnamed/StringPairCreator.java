/*
 * Parcelable creator that rebuilds a StringPair by scanning tagged fields up to the end position
 * given by the object header. Field 2 becomes first and field 3 second. Any other field is
 * skipped, and a field that is absent leaves its string null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        String string = null;
        String string2 = null;
        int endPos = ParcelUtils.readHeaderSize(parcel);
        while (parcel.dataPosition() < endPos) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; the full header
            // still goes to the readers.
            switch((char) header) {
                case 2:
                    string = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    string2 = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
            }
        }

        ParcelUtils.finishObject(parcel, endPos);
        StringPair stringPair = new StringPair(0);
        stringPair.first = string;
        stringPair.second = string2;
        return stringPair;
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
