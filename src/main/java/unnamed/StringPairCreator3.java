/*
 * Rebuilds StringPair objects from a tagged-field parcel and creates typed StringPair arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator3 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int headerSize = ParcelUtils.readHeaderSize(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < headerSize) {
            int header = parcel.readInt();
            // The field id is held in the low 16 bits of the header.
            switch ((char) header) {
                // Id 2 is read into first and id 3 into second. Every other id is skipped, and a
                // missing field leaves its string null.
                case 2:
                    first = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    second = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.finishObject(parcel, headerSize);
        // The pair is built with 0 and then given both strings, so it holds exactly what the
        // parcel had.
        StringPair regionStats = new StringPair(0);
        regionStats.first = first;
        regionStats.second = second;
        return regionStats;
    }
}
