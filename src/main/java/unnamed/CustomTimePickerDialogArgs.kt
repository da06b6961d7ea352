/*
 * Rebuilds the time picker dialog's arguments from a navigation Bundle: timeBean must be present
 * and non-null, while additionalInfo falls back to 0 when its key is absent.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.datePicker.TimePickerBean
import java.io.Serializable

/**
 * Navigation arguments of the custom time picker dialog.
 *   Argument: timeBean (TimePickerBean) — non-null Parcelable/Serializable
 *   Argument: additionalInfo (int)      — optional, defaults to 0
 */
data class CustomTimePickerDialogArgs(
    val timeBean: TimePickerBean,
    val additionalInfo: Int = 0,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomTimePickerDialogArgs {
            // The bundle gets this class's class loader before any read, so the stored
            // TimePickerBean can be unpacked.
            bundle.classLoader = CustomTimePickerDialogArgs::class.java.classLoader

            if (!bundle.containsKey("timeBean")) {
                throw IllegalArgumentException("Required argument \"timeBean\" is missing and does not have an android:defaultValue")
            }

            // Both type branches read the value the same way. UnsupportedOperationException is
            // thrown only when TimePickerBean is neither Parcelable nor Serializable, and a stored
            // null ends in IllegalArgumentException.
            val timeBean = (if (Parcelable::class.java.isAssignableFrom(TimePickerBean::class.java)) {
                bundle.get("timeBean") as TimePickerBean?
            } else if (Serializable::class.java.isAssignableFrom(TimePickerBean::class.java)) {
                bundle.get("timeBean") as TimePickerBean?
            } else {
                throw UnsupportedOperationException(
                    TimePickerBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }) ?: throw IllegalArgumentException("Argument \"timeBean\" is marked as non-null but was passed a null value.")

            // Because containsKey is checked first, an absent key and a stored 0 both give 0.
            val additionalInfo = if (bundle.containsKey("additionalInfo")) {
                bundle.getInt("additionalInfo")
            } else 0

            return CustomTimePickerDialogArgs(
                timeBean = timeBean,
                additionalInfo = additionalInfo
            )
        }
    }
}
