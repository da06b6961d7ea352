/*
 * Parcelable creator that rebuilds a GoogleSignInAccount. It loops over the field headers up to
 * the end position given by the object header. Each recognised field number, 1 to 12, is read into
 * its own local. Unknown numbers are skipped, and a missing field keeps its initial null or 0. The
 * locals are then passed to the constructor in field-number order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Despite the name, the result is used as the end offset that dataPosition is compared
        // against, not as a length.
        int h = ParcelUtils.readHeaderSize(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        while (parcel.dataPosition() < h) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, the field number; the full header
            // is still passed to each reader.
            switch ((char) readInt) {
                case 1:
                    i = ParcelUtils.readInt(parcel, readInt);
                    break;
                case 2:
                    str = ParcelUtils.readString(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 4:
                    str3 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 5:
                    str4 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 6:
                    uri = ParcelUtils.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    str5 = ParcelUtils.readString(parcel, readInt);
                    break;
                case '\b':
                    // Field 8 is the only long; its 0 default stays when the field is absent.
                    j = ParcelUtils.readLong(parcel, readInt);
                    break;
                case '\t':
                    str6 = ParcelUtils.readString(parcel, readInt);
                    break;
                case '\n':
                    arrayList = ParcelUtils.readTypedList(parcel, readInt, Scope.CREATOR);
                    break;
                // Fields 11 and 12 go into str8 and str7; the constructor takes str8 before str7,
                // so the arguments still follow field order 11 then 12.
                case 11:
                    str8 = ParcelUtils.readString(parcel, readInt);
                    break;
                case '\f':
                    str7 = ParcelUtils.readString(parcel, readInt);
                    break;
                default:
                    // Skipping unknown fields lets parcels that carry extra field numbers still
                    // load.
                    ParcelUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Moves the parcel to the recorded end so that trailing data in this object is not read as
        // the next value.
        ParcelUtils.finishObject(parcel, h);
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str8, str7);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
