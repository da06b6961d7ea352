/*
 * Parcelable creator that decodes a Status from safe-parcel data, walking tagged fields from the
 * header up to the end position it returns. Ids 1 to 4 fill the status code, message, pending
 * intent and connection error in constructor order, and other ids are skipped.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelHelper.readHeader(parcel);
        ConnectionError connectionError = null;
        String str = null;
        PendingIntent pendingIntent = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // Any missing field keeps its default of 0 or null, so an empty parcel yields status
            // code 0 with no message, intent or error.
            switch ((char) i) {
                case 1:
                    statusCode = SafeParcelHelper.readInt(parcel, i);
                    break;
                case 2:
                    str = SafeParcelHelper.readString(parcel, i);
                    break;
                case 3:
                    pendingIntent = SafeParcelHelper.readParcelable(parcel, i, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionError = SafeParcelHelper.readParcelable(parcel, i, ConnectionError.CREATOR);
                    break;
                default:
                    SafeParcelHelper.skipField(parcel, i);
                    break;
            }
        }
        SafeParcelHelper.ensureAtEnd(parcel, end);
        return new Status(statusCode, str, pendingIntent, connectionError);
    }
}
