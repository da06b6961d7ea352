/*
 * Rebuilds a ParcelableItemB from a parcel of tagged fields and reads at most one float array.
 * Fields are read until the data position reaches the end offset returned by readHeaderSize. Field
 * 1 supplies the array and every other field is skipped. values stays null when field 1 is absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = ParcelUtils.readHeaderSize(parcel);
        float[] values = null;
        while (parcel.dataPosition() < size) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits.
            char fieldId = (char) header;
            switch (fieldId) {
                case 0x1:
                    int subSize = ParcelUtils.readSize(parcel, header);
                    int pos = parcel.dataPosition();
                    // A zero-length field leaves values null. Otherwise the position jumps to the
                    // field's end after the array is read.
                    if (subSize == 0) {
                        values = null;
                    } else {
                        float[] arr = parcel.createFloatArray();
                        values = arr;
                        parcel.setDataPosition(pos + subSize);
                    }
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Called after the loop, once the position has reached the end offset.
        ParcelUtils.finishObject(parcel, size);
        return new ParcelableItemB(values);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableItemB[size];
    }
}
