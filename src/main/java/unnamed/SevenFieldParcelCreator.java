/*
 * Rebuilds a SevenStringData from a parcel of tagged fields, reading headers until the data
 * position reaches the end returned by readHeaderSize. Ids 1 through 7 each hold a string that
 * goes to the constructor argument in the same position, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SevenFieldParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeaderSize(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast takes the low 16 bits of the header as the id, so a header whose low
            // bits are 5 fills str5.
            switch ((char) header) {
                case 1:
                    str = ParcelUtils.readString(parcel, header);
                    break;
                case 2:
                    str2 = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    str3 = ParcelUtils.readString(parcel, header);
                    break;
                case 4:
                    str4 = ParcelUtils.readString(parcel, header);
                    break;
                case 5:
                    str5 = ParcelUtils.readString(parcel, header);
                    break;
                case 6:
                    str6 = ParcelUtils.readString(parcel, header);
                    break;
                case 7:
                    str7 = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.finishObject(parcel, end);
        // Fields missing from the parcel stay null, so {1:"a", 7:"g"} yields SevenStringData("a",
        // null, null, null, null, null, "g").
        return new SevenStringData(str, str2, str3, str4, str5, str6, str7);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SevenStringData[i];
    }
}
