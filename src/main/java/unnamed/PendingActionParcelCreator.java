/*
 * Rebuilds a ConnectionError from a parcel of tagged fields read up to the end returned by
 * readHeaderSize. Ids 1 and 2 are ints, 3 is a PendingIntent and 4 is a string; any other id is
 * skipped.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingActionParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeaderSize(parcel);
        int i = 0;
        int i2 = 0;
        PendingIntent pendingIntent = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            switch ((char) header) {
                case 1:
                    i = ParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    i2 = ParcelUtils.readInt(parcel, header);
                    break;
                case 3:
                    // The PendingIntent is read with PendingIntent.CREATOR. If field 3 is absent,
                    // it stays null.
                    pendingIntent = ParcelUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    str = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.finishObject(parcel, end);
        // Arguments follow the id order, so {1:2, 2:0, 3:p, 4:"x"} gives ConnectionError(2, 0, p,
        // "x"). Absent ints stay 0.
        return new ConnectionError(i, i2, pendingIntent, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionError[i];
    }
}
