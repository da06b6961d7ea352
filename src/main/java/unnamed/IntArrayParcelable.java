/*
 * Parcelable carrying two int arrays and three ints, with value equality over all five.
 * writeToParcel and the parcel constructor must keep the same field order, or a round trip would
 * put values into the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IntArrayParcelable extends ParcelableBase {
    /**
     * Android looks up this static CREATOR to rebuild instances. newArray returns a typed array of
     * the requested size with null slots.
     */
    public static final Parcelable.Creator<IntArrayParcelable> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new IntArrayParcelable(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new IntArrayParcelable[size];
        }
    };
    public final int count;
    public final int[] first;
    public final int endIndex;
    public final int[] second;
    public final int startIndex;

    public IntArrayParcelable(int[] first, int[] second, int startIndex, int endIndex, int count) {
        super("");
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    /**
     * Reads in write order: start, end and count, then the first and second arrays. An array
     * written as null comes back null from createIntArray.
     */
    public IntArrayParcelable(Parcel parcel) {
        super("");
        this.startIndex = parcel.readInt();
        this.endIndex = parcel.readInt();
        this.count = parcel.readInt();
        int[] firstValues = parcel.createIntArray();
        int text = BinarySearch.text;
        this.first = firstValues;
        this.second = parcel.createIntArray();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs an exact class match. The arrays compare by content through Arrays.equals, so two
        // null arrays count as equal.
        if (obj == null || IntArrayParcelable.class != obj.getClass()) {
            return false;
        }
        IntArrayParcelable other = (IntArrayParcelable) obj;
        return this.startIndex == other.startIndex && this.endIndex == other.endIndex && this.count == other.count && Arrays.equals(this.first, other.first) && Arrays.equals(this.second, other.second);
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields as equals, starting from 527. With start 1, end 2, count 3
        // and both arrays null (hash 0), the steps give 16370, 507473, 15731663 and then
        // 487681553.
        return Arrays.hashCode(this.second) + ((Arrays.hashCode(this.first) + ((((527 + this.startIndex) * 31 + this.endIndex) * 31 + this.count) * 31)) * 31);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.startIndex);
        parcel.writeInt(this.endIndex);
        parcel.writeInt(this.count);
        parcel.writeIntArray(this.first);
        parcel.writeIntArray(this.second);
    }
}
