/*
 * A parcelable frame that pairs a name, held as the base class id, with a byte array. The parcel
 * constructor reads the name and then the bytes, matching the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class NamedBlob extends FrameBase {
    public static final Parcelable.Creator<NamedBlob> CREATOR =
            new Parcelable.Creator() {

                @Override
                public final Object createFromParcel(Parcel parcel) {
                    return new NamedBlob(parcel);
                }

                @Override
                public final Object[] newArray(int i) {
                    return new NamedBlob[i];
                }
            };

    public final byte[] bytes;

    public NamedBlob(String fieldName, byte[] bytes) {
        super(fieldName);
        this.bytes = bytes;
    }

    public NamedBlob(Parcel parcel) {
        super(parcel.readString());
        this.bytes = parcel.createByteArray();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NamedBlob other = (NamedBlob) obj;
        // Arrays.equals compares contents, so two separate arrays holding the same bytes under the
        // same id count as equal.
        return this.id.equals(other.id) && Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public final int hashCode() {
        // Hashes byte contents rather than the array reference, keeping hashCode consistent with
        // equals.
        return Arrays.hashCode(this.bytes) + HashHelper.mix(527, 31, this.id);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeByteArray(this.bytes);
    }
}
