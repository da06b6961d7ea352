/*
 * Parcelable carrying a float array, a version number and an enabled flag in a field-tagged
 * format. writeToParcel opens an object header, writes each value as a numbered field, and then
 * closes the header. CREATOR reads the parcel back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatArrayParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<FloatArrayParcelable> CREATOR = new FloatArrayParcelableCreator();
    public final boolean enabled;
    public final float[] values;
    public final int version;

    public FloatArrayParcelable(float[] values, int version, boolean enabled) {
        this.values = values;
        this.version = version;
        this.enabled = enabled;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // objectStart is kept so the final finishField can close the object header around all the
        // fields.
        int objectStart = ParcelWriter.beginField(parcel, 20293);
        float[] valuesArray = this.values;
        // A null array writes no field 1 at all, so a reader sees that field as absent.
        if (valuesArray != null) {
            int valuesStart = ParcelWriter.beginField(parcel, 1);
            parcel.writeFloatArray(valuesArray);
            ParcelWriter.finishField(parcel, valuesStart);
        }
        // Fixed-size fields write their header up front, declaring 4 bytes, the size of the int
        // that follows, instead of using begin and finish.
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        // The boolean is written as the int 1 or 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishField(parcel, objectStart);
    }
}
