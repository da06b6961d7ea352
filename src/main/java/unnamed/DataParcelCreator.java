/*
 * Rebuilds an AuthResultData from a parcel of tagged fields. It reads headers until the data
 * position reaches the end returned by readHeaderSize, keeps fields 1 to 4 and skips any other id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeaderSize(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Fields missing
            // from the parcel stay 0 or null.
            switch ((char) header) {
                case 1:
                    i = ParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    str = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    str2 = ParcelUtils.readString(parcel, header);
                    break;
                case 4:
                    str3 = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.finishObject(parcel, end);
        // The argument order differs from the id order: field 2, field 3, the int from field 1,
        // then field 4. For example, {1:7, 2:"a", 3:"b", 4:"c"} becomes AuthResultData("a", "b",
        // 7, "c").
        return new AuthResultData(str, str2, i, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthResultData[i];
    }
}
