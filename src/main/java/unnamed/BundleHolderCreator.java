/*
 * Rebuilds an EventParamsParcelable from a tagged parcel by walking field headers up to the
 * recorded end. It keeps field 2 as a Bundle and skips every other field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerSize = ParcelUtils.readHeaderSize(parcel);
        Bundle extras = null;

        while (parcel.dataPosition() < headerSize) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            char field = (char) header;
            if (field != 2) {
                ParcelUtils.skipUnknownField(parcel, header);
            } else {
                extras = ParcelUtils.readBundle(parcel, header);
            }
        }
        // This runs after the loop with the end offset, so the whole object has been consumed.
        ParcelUtils.finishObject(parcel, headerSize);
        return new EventParamsParcelable(extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EventParamsParcelable[size];
    }
}
