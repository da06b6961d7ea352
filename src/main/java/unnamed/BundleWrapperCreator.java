/*
 * Parcelable creator that rebuilds a BundleHolder from a single-field object. It reads the Bundle
 * from field 1, skips any other field and returns a holder whose bundle is null when field 1 is
 * absent.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int h = ParcelUtils.readHeaderSize(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < h) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header int, which hold the field
            // number.
            if (((char) readInt) != 1) {
                ParcelUtils.skipUnknownField(parcel, readInt);
            } else {
                bundle = ParcelUtils.readBundle(parcel, readInt);
            }
        }
        ParcelUtils.finishObject(parcel, h);
        return new BundleHolder(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BundleHolder[i];
    }
}
