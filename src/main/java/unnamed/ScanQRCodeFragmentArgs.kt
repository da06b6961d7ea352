/*
 * Navigation arguments for the QR scan screen, holding one optional IltSessionPartDetails.
 * fromBundle reads it under the key selectedIltSessionPart, and a missing key gives null, as does
 * a key present with a null value.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.IltSessionPartDetails
import java.io.Serializable

data class ScanQRCodeFragmentArgs(
    val selectedIltSessionPart: IltSessionPartDetails? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanQRCodeFragmentArgs {
            // The class loader is set before reading so that a parcelled value can be rebuilt with
            // the app's classes.
            bundle.classLoader = ScanQRCodeFragmentArgs::class.java.classLoader
            val __selectedIltSessionPart : IltSessionPartDetails?
            if (bundle.containsKey("selectedIltSessionPart")) {
                // Reading is allowed only if the type is Parcelable or Serializable. Otherwise
                // fromBundle throws UnsupportedOperationException even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(IltSessionPartDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(IltSessionPartDetails::class.java)) {
                    __selectedIltSessionPart = bundle.get("selectedIltSessionPart") as IltSessionPartDetails?
                } else {
                    throw UnsupportedOperationException(IltSessionPartDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedIltSessionPart = null
            }
            return ScanQRCodeFragmentArgs(__selectedIltSessionPart)
        }
    }
}
