/*
 * A parcelable key that wraps a single index so it can be saved and restored through a Parcel. Two
 * keys are equal exactly when their indexes match, and the hash is the index's hash.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class PagingPlaceholderKey(@JvmField val index: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PagingPlaceholderKey) {
            return false
        }
        return this.index == other.index
    }

    override fun hashCode(): Int {
        return this.index.hashCode()
    }

    override fun toString(): String {
        return "PagingPlaceholderKey(index=$index)"
    }

    /**
     * The index is the only value written, and createFromParcel reads it back with one readInt.
     * The write and the read must keep the same order and type, or restored keys get the wrong
     * index.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PagingPlaceholderKey> =
            object : Parcelable.Creator<PagingPlaceholderKey> {
                override fun createFromParcel(parcel: Parcel): PagingPlaceholderKey {
                    return PagingPlaceholderKey(parcel.readInt())
                }

                override fun newArray(size: Int): Array<PagingPlaceholderKey?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
