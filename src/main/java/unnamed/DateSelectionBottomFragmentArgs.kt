/*
 * Rebuilds navigation arguments for a date-selection sheet from a Bundle that must hold a non-null
 * DateFilterBean under the key chooserBean. Callers use fromBundle before reading chooserBean, and
 * each failure case throws instead of falling back to a default.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.checkIns.DateFilterBean
import androidx.navigation.NavArgs
import java.io.Serializable

data class DateSelectionBottomFragmentArgs(val chooserBean: DateFilterBean) : NavArgs {

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DateSelectionBottomFragmentArgs {
            // Sets the class loader first so the stored bean can be unmarshalled with this app's
            // classes.
            bundle.classLoader = DateSelectionBottomFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("chooserBean")) {
                throw IllegalArgumentException("Required argument \"chooserBean\" is missing and does not have an android:defaultValue")
            } else {
                // Runtime guard: the bean type must be Parcelable or Serializable to be read from
                // a Bundle here.
                if (!Parcelable::class.java.isAssignableFrom(DateFilterBean::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DateFilterBean::class.java)) {
                    throw UnsupportedOperationException(
                        DateFilterBean::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A present key that holds null still fails.
                    val chooserBean = bundle.get("chooserBean") as DateFilterBean?
                        ?: throw IllegalArgumentException("Argument \"chooserBean\" is marked as non-null but was passed a null value.")
                    return DateSelectionBottomFragmentArgs(chooserBean)
                }
            }
        }
    }
}
