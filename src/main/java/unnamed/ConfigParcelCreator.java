/*
 * Rebuilds a ParcelableSettings from a parcel written as tagged fields. It reads the end offset
 * from readHeaderSize, then loops over field headers until the data position reaches that offset.
 * Each id goes to a boolean, byte-array or float reader, and unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeaderSize = ParcelUtils.readHeaderSize(parcel);
        float f = 0.0f;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        byte[] bArr = null;
        while (parcel.dataPosition() < readHeaderSize) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so a header of
            // 0x00040004 selects field 4.
            switch ((char) readInt) {
                case 1:
                    z2 = ParcelUtils.readBoolean(parcel, readInt);
                    continue;
                case 2:
                    bArr = ParcelUtils.readByteArray(parcel, readInt);
                    continue;
                case 3:
                    z3 = ParcelUtils.readBoolean(parcel, readInt);
                    continue;
                case 4:
                    // checkSize is given the expected size 4 before the float is read.
                    ParcelUtils.checkSize(parcel, readInt, 4);
                    f = parcel.readFloat();
                    continue;
                case 5:
                    z = ParcelUtils.readBoolean(parcel, readInt);
                    continue;
                default:
                    ParcelUtils.skipUnknownField(parcel, readInt);
                    continue;
            }
        }
        ParcelUtils.finishObject(parcel, readHeaderSize);
        // Constructor arguments follow field ids 1 to 5 in order; fields absent from the parcel
        // keep false, null or 0.0f.
        return new ParcelableSettings(z2, bArr, z3, f, z);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableSettings[i];
    }
}
