/*
 * Rebuilds an IntFieldsParcel from a block of tagged fields, four ints and one long, using the
 * same header and end-offset scheme as FilterParcelCreator. Missing fields default to zero.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntFieldsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelFieldReader.readHeaderSize(parcel);
        int limit = 0;
        int offset = 0;
        int countRead = 0;
        int readCmd = 0;
        long count = 0L;
        while (parcel.dataPosition() < position) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the field; unknown ids are skipped.
            switch ((char) header) {
                case 1:
                    limit = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 2:
                    offset = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 3:
                    countRead = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 4:
                    readCmd = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 5:
                    count = ParcelFieldReader.readLong(parcel, header);
                    break;
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.finishObject(parcel, position);
        // The long from id 5 goes third, between offset and countRead, so argument order differs
        // from field id order.
        return new IntFieldsParcel(limit, offset, count, countRead, readCmd);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntFieldsParcel[size];
    }
}
