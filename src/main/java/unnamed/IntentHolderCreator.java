/*
 * Rebuilds an IntentHolder from a tagged parcel. Field 1 is a result code, field 2 another int and
 * field 3 an Intent, and unknown fields are skipped until the recorded end.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeaderSize(parcel);
        int resultCode = 0;
        Intent data = null;
        // This holds the int from field 2 and stays 0 if that field is missing.
        int callingPackage = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header name the field.
            char field = (char)header;
            if(field == 1) {
                resultCode = ParcelUtils.readIntField(parcel, header);
            }
            else if(field == 2) {
                callingPackage = ParcelUtils.readIntField(parcel, header);
            }
            else if(field != 3) {
                ParcelUtils.skipUnknownField(parcel, header);
            }
            else {
                data = ParcelUtils.readParcelable(parcel, header, Intent.CREATOR);
            }
        }

        ParcelUtils.finishObject(parcel, end);
        // Arguments follow field order 1, 2, 3. Absent fields give 0, 0 and null.
        return new IntentHolder(resultCode, callingPackage, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntentHolder[size];
    }
}
