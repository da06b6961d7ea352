/*
 * Rebuilds a FourteenStringRecord from a parcel laid out as a run of tagged fields. It first reads
 * the end position of the object. It then loops, reading an int header per field, and the header's
 * low 16 bits choose which of the fourteen string slots the value fills. Other ids are skipped.
 * The loop stops at the end position, finishObject is called, and the record is built from the
 * slots. newArray returns a typed array sized for the parcel framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FourteenStringParcelCreator implements Parcelable.Creator {
    @Override public final Object createFromParcel(Parcel parcel) {
        // The result serves as an absolute data position, since the loop compares it with
        // parcel.dataPosition().
        int end = ParcelUtils.readHeaderSize(parcel);
        // Each slot starts null, so a field id that never appears in the parcel leaves a null in
        // the record.
        String field1 = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        String field10 = null;
        String field11 = null;
        String field12 = null;
        String field13 = null;
        String field14 = null;
        while (parcel.dataPosition() < end) {
            // The full header is kept and handed to the read and skip helpers, which need more
            // than the id.
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id; for example, header 65539
            // (65536 + 3) gives id 3 and fills field3.
            switch ((char)header) {
                case 1: {
                    field1 = ParcelUtils.readString(parcel, header);
                    // Inside the switch, continue moves to the next header of the while loop; if
                    // an id appears twice, the later value overwrites the earlier one.
                    continue;
                }
                case 2: {
                    field2 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 3: {
                    field3 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 4: {
                    field4 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 5: {
                    field5 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 6: {
                    field6 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 7: {
                    field7 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 8: {
                    field8 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 9: {
                    field9 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 10: {
                    field10 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 11: {
                    field11 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 12: {
                    field12 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 13: {
                    field13 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                case 14: {
                    field14 = ParcelUtils.readString(parcel, header);
                    continue;
                }
                // Ids outside 1 to 14, including 0, are skipped using the full header rather than
                // ending the loop.
                default: {
                    ParcelUtils.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        // Runs only after every field up to the end position has been consumed.
        ParcelUtils.finishObject(parcel, end);

        // Argument order follows field ids 1 through 14.
        return new FourteenStringRecord(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FourteenStringRecord[size];
    }
}
