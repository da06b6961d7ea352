/*
 * Reads a ResultData from a Parcel as a block of tagged fields that ends at the position
 * readHeaderSize returns. Each field begins with an int header whose low 16 bits are the field ID.
 * IDs 1 to 5 are strings, 6 and 7 are ProfileInfo parcelables, and unknown IDs are skipped. Fields
 * may arrive in any order, and absent ones stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerSize = ParcelReader.readHeaderSize(parcel);
        String messageBox = null;
        String lastMessage = null;
        String messageType = null;
        String massagesArray = null;
        String pstype = null;
        ProfileInfo userInfo = null;
        ProfileInfo senderInfo = null;
        // Compares against the returned value as an end position, not as a length.
        while (parcel.dataPosition() < headerSize) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the ID, so a header of 0x00040002
            // selects case 2. The full header still goes to the reader.
            switch ((char) header) {
                case 1:
                    messageBox = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    lastMessage = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    messageType = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    massagesArray = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    pstype = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    userInfo = ParcelReader.readParcelable(parcel, header, ProfileInfo.CREATOR);
                    break;
                case 7:
                    senderInfo = ParcelReader.readParcelable(parcel, header, ProfileInfo.CREATOR);
                    break;
                default:
                    // Skipping keeps the parcel position in step, so known fields after an unknown
                    // one still read correctly.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs after the loop with the same end position.
        ParcelReader.finishObject(parcel, headerSize);
        // Argument order must match the ResultData constructor. A repeated ID keeps the last value
        // read.
        return new ResultData(messageBox, lastMessage, messageType, massagesArray, pstype, userInfo, senderInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        // Creates an array of i null ResultData slots.
        return new ResultData[i];
    }
}
