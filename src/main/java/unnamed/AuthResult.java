/*
 * Holds the outcome of an authentication call (status code, account name, email and token) as
 * immutable fields and writes them to a Parcel in a field-numbered layout. CREATOR is the
 * Parcelable hook used for reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthResult extends SafeParcelableBase {
    public static final Parcelable.Creator<AuthResult> CREATOR = new DataParcelCreator();

    public final int statusCode;
    public final String accountName;
    public final String email;
    public final String token;

    public AuthResult(String accountName, String email, int statusCode, String token) {
        this.statusCode = statusCode;
        this.accountName = accountName;
        this.email = email;
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position is handed to finishObjectHeader at the end, so every field write
        // must sit between these two calls.
        int headerPosition = ParcelWriter2.beginObjectHeader(out, 20293);
        // Field 1 is written by hand: a header for field number 1 with a size of 4, then the raw
        // int, the width of one 32-bit value.
        ParcelWriter2.writeHeader(out, 1, 4);
        out.writeInt(statusCode);
        ParcelWriter2.writeString(out, 2, accountName);
        ParcelWriter2.writeString(out, 3, email);
        ParcelWriter2.writeString(out, 4, token);
        ParcelWriter2.finishObjectHeader(out, headerPosition);
    }
}
