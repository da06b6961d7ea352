/*
 * Rebuilds a LoginResult from a Parcel written in a field-numbered layout. It reads the object
 * header to find where the object ends, then reads field headers until that position, keeping
 * string fields 2 to 8 and skipping every other field number. Fields absent from the parcel stay
 * null. newArray supplies typed arrays for Parcelable array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoginResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value is compared against dataPosition, so it serves as the absolute end position of
        // this object in the parcel rather than as a count from the current position.
        int length = ParcelUtils.readHeaderSize(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;

        while (parcel.dataPosition() < length) {
            int headerInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number. For example,
            // 0x00040003 becomes field 3. The full header int is still passed to the readers.
            switch ((char) headerInt) {
                case 2:
                    field2 = ParcelUtils.readString(parcel, headerInt);
                    break;
                case 3:
                    field3 = ParcelUtils.readString(parcel, headerInt);
                    break;
                case 4:
                    field4 = ParcelUtils.readString(parcel, headerInt);
                    break;
                case 5:
                    field5 = ParcelUtils.readString(parcel, headerInt);
                    break;
                case 6:
                    field6 = ParcelUtils.readString(parcel, headerInt);
                    break;
                case 7:
                    field7 = ParcelUtils.readString(parcel, headerInt);
                    break;
                case 8:
                    field8 = ParcelUtils.readString(parcel, headerInt);
                    break;
                default:
                    // Unknown numbers, field 1 included, are skipped, so extra fields in the
                    // parcel do not stop the loop.
                    ParcelUtils.skipUnknownField(parcel, headerInt);
                    break;
            }
        }

        // Must come after the loop and receives the same end position that was read at the start.
        ParcelUtils.finishObject(parcel, length);

        // Built with the argument 0 and filled in afterwards. Each string field is assigned, null
        // when it was not seen, which overwrites whatever the constructor set.
        LoginResult val = new LoginResult(0);
        val.field2 = field2;
        val.field3 = field3;
        val.field4 = field4;
        val.field5 = field5;
        val.field6 = field6;
        val.field7 = field7;
        val.field8 = field8;
        return val;
    }

    @Override
    public final Object[] newArray(int size) {
        LoginResult[] output = new LoginResult[size];
        return output;
    }
}
