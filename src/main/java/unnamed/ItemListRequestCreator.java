/*
 * Rebuilds an ItemListRequest from a parcel by reading tagged fields until the end position from
 * the header. Unknown tags are skipped, and fields that never appear keep their null or false
 * defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ItemListRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerSize = ParcelUtils.readHeaderSize(parcel);
        ArrayList list = null;
        String string = null;
        String string2 = null;
        boolean zBooleanValue = false;
        while (parcel.dataPosition() < headerSize) {
            int i = parcel.readInt();
            // The cast to char keeps the low 16 bits of the tag int, which select the field.
            switch ((char) i) {
                case 1:
                    list = ParcelUtils.readTypedList(parcel, i, ItemInfo2.CREATOR);
                    break;
                case 2:
                    zBooleanValue = ParcelUtils.readBoolean(parcel, i);
                    break;
                case 3:
                    // Tag 3 fills the third constructor argument and tag 4 fills the fourth, so
                    // the two strings are not read in constructor order.
                    string2 = ParcelUtils.readString(parcel, i);
                    break;
                case 4:
                    string = ParcelUtils.readString(parcel, i);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, i);
                    break;
            }
        }
        // Finishes the object against the end position read from the header.
        ParcelUtils.finishObject(parcel, headerSize);
        return new ItemListRequest(list, zBooleanValue, string2, string);
    }
}
