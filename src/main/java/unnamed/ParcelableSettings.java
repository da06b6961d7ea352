/*
 * Parcelable that holds three flags, a byte payload and a float, written as numbered fields inside
 * one header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends SafeParcelableBase {
    /**
     * Parcels are read back by ConfigParcelCreator.
     */
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ConfigParcelCreator();
    public final boolean enabled;
    public final byte[] payload;
    public final boolean secure;
    public final float threshold;
    public final boolean visible;

    public ParcelableSettings(boolean z, byte[] bArr, boolean z2, float f, boolean z3) {
        this.enabled = z;
        this.payload = bArr;
        this.secure = z2;
        this.threshold = f;
        this.visible = z3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is passed to endHeader, which needs it to close the block.
        int iBeginHeader = ParcelWriter2.beginHeader(parcel, 20293);
        // Each fixed-size field header gives its id and a size of 4 bytes. Booleans are written as
        // the int 1 or 0.
        ParcelWriter2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        // The byte array helper writes its own header for field 2.
        ParcelWriter2.writeByteArray(parcel, 2, this.payload);
        ParcelWriter2.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.secure ? 1 : 0);
        ParcelWriter2.writeHeader(parcel, 4, 4);
        parcel.writeFloat(this.threshold);
        ParcelWriter2.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        ParcelWriter2.endHeader(parcel, iBeginHeader);
    }
}
