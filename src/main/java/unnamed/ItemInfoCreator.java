/*
 * Rebuilds ItemInfo2 objects from a parcel written as a sequence of tagged fields, and creates
 * typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ItemInfo2[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int headerSize = ParcelUtils.readHeaderSize(parcel);
        long creationTimeMillis = -1L;
        int coverageType = 0;
        String title = null;
        // The value from readHeaderSize serves as an end position: fields are read until the
        // parcel position reaches it.
        while (parcel.dataPosition() < headerSize) {
            int header = parcel.readInt();
            // The field id is held in the low 16 bits of the header.
            switch ((char) header) {
                // Id 1 holds title, id 2 holds coverageType and id 3 holds creationTimeMillis. For
                // example, a header whose low 16 bits are 3 is read as a long.
                case 1:
                    title = ParcelUtils.readString(parcel, header);
                    break;
                case 2:
                    coverageType = ParcelUtils.readIntField(parcel, header);
                    break;
                case 3:
                    creationTimeMillis = ParcelUtils.readLongField(parcel, header);
                    break;
                // Unknown ids are skipped, so a writer with extra fields still parses. Fields that
                // are absent keep their defaults of null, 0 and -1.
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.finishObject(parcel, headerSize);
        return new ItemInfo2(title, coverageType, creationTimeMillis);
    }
}
