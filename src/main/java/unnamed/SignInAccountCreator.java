/*
 * Parcelable creator that rebuilds an AccountRequest from safe-parcel data. It reads a header that
 * gives the end position, then decodes tagged fields until that position; fields may come in any
 * order, absent ones keep 0 or null, and unknown ids are skipped.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new AccountRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelHelper.readHeader(parcel);
        int versionCode = 0;
        Account account = null;
        int flags = 0;
        GoogleSignInAccount googleSignInAccount = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // Casting to char keeps the low 16 bits of the field header, which hold the field id;
            // a header of 0x00080003 selects case 3.
            switch ((char) i) {
                // If the same id appears twice, the later value wins.
                case 1:
                    versionCode = SafeParcelHelper.readInt(parcel, i);
                    break;
                case 2:
                    account = SafeParcelHelper.readParcelable(parcel, i, Account.CREATOR);
                    break;
                case 3:
                    flags = SafeParcelHelper.readInt(parcel, i);
                    break;
                case 4:
                    googleSignInAccount = SafeParcelHelper.readParcelable(parcel, i, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    SafeParcelHelper.skipField(parcel, i);
                    break;
            }
        }
        SafeParcelHelper.ensureAtEnd(parcel, end);
        return new AccountRequest(versionCode, account, flags, googleSignInAccount);
    }
}
