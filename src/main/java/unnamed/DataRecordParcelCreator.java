/*
 * Rebuilds a DataRecord from a parcel written in a field-tagged format. readHeader gives the end
 * position of the object, and the loop then reads entry headers until that position. Each header
 * selects which of nine values to read, and unknown ids are skipped. Values missing from the
 * parcel keep their defaults: 0, null, or -1 for field9. ensureAtEnd is called with the end
 * position before the record is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataRecordParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        long field4 = 0;
        long field5 = 0;
        int field8 = 0;
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        // field9 is the one value whose default is -1 rather than 0 when the parcel omits it.
        int field9 = -1;
        String field6 = null;
        String field7 = null;
        // Each entry starts with a header whose low bits hold the field id.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id, so a header of 0x00040005
            // selects case 5. The full header is still passed to each reader.
            switch ((char) readInt) {
                case 1:
                    field1 = ParcelUtils.readInt(parcel, readInt);
                    break;
                case 2:
                    field2 = ParcelUtils.readInt(parcel, readInt);
                    break;
                case 3:
                    field3 = ParcelUtils.readInt(parcel, readInt);
                    break;
                case 4:
                    field4 = ParcelUtils.readLong(parcel, readInt);
                    break;
                case 5:
                    field5 = ParcelUtils.readLong(parcel, readInt);
                    break;
                case 6:
                    field6 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 7:
                    field7 = ParcelUtils.readString(parcel, readInt);
                    break;
                // The char literals '\b' and '\t' are ids 8 and 9.
                case '\b':
                    field8 = ParcelUtils.readInt(parcel, readInt);
                    break;
                case '\t':
                    field9 = ParcelUtils.readInt(parcel, readInt);
                    break;
                default:
                    // Ids with no case are skipped, so the loop goes on to the next entry instead
                    // of failing.
                    ParcelUtils.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new DataRecord(field1, field2, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new DataRecord[size];
    }
}
