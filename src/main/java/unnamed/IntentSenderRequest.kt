/*
 * Wraps an IntentSender together with an optional fill-in Intent and flag mask and values so the
 * bundle can pass through a Parcel. writeToParcel writes the fields in a fixed order (sender,
 * fill-in intent, mask, values), and CREATOR reads them back in that same order, so the two must
 * change together. On read the sender is required, while the fill-in intent may be null.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * Parcelable version of [IntentSender].
 *
 * @param intentSender IntentSender to be started.
 * @param fillInIntent Additional Intent data.
 * @param flagsMask Intent flags mask.
 * @param flagsValues Intent flags values.
 */
@SuppressLint("BanParcelableUsage")
class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
) : Parcelable {
    /**
     * Zero marks that no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, inFlags: Int) {
        dest.writeParcelable(intentSender, inFlags)
        dest.writeParcelable(fillInIntent, inFlags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntentSenderRequest> {
            override fun createFromParcel(inParcel: Parcel): IntentSenderRequest {
                // The !! makes a parcel whose sender reads back as null throw here instead of
                // producing a request without a sender.
                return IntentSenderRequest(
                    inParcel.readParcelable(
                        IntentSender::class.java.classLoader
                    )!!,
                    inParcel.readParcelable(
                        Intent::class.java.classLoader
                    ),
                    inParcel.readInt(),
                    inParcel.readInt()
                )
            }

            override fun newArray(inSize: Int): Array<IntentSenderRequest?> {
                return arrayOfNulls(inSize)
            }
        }
    }
}
