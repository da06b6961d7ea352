/*
 * Rebuilds a CheckInDetailMoreOptionsBottomSheetFragmentArgs from a Bundle through the static
 * fromBundle factory. The four keys are checked in order: isDeleteAllowed, isArchived,
 * conversationId, then localization. The first missing key therefore decides the
 * IllegalArgumentException message, and only localization may end up null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import java.io.Serializable

data class CheckInDetailMoreOptionsBottomSheetFragmentArgs(
    val isDeleteAllowed: Boolean,
    val isArchived: Boolean,
    val conversationId: String,
    val localization: CheckInsLocalization?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInDetailMoreOptionsBottomSheetFragmentArgs {
            var localization: CheckInsLocalization? = null
            // Using this class's loader lets the Bundle find app classes when bundle.get below
            // unmarshals the localization value.
            bundle.classLoader = CheckInDetailMoreOptionsBottomSheetFragmentArgs::class.java.classLoader
            val isDeleteAllowed: Boolean
            if (bundle.containsKey("isDeleteAllowed")) {
                // getBoolean is only reached when the key exists, so its false default for a
                // missing key is never used.
                isDeleteAllowed = bundle.getBoolean("isDeleteAllowed")
            } else {
                throw IllegalArgumentException("Required argument \"isDeleteAllowed\" is missing and does not have an android:defaultValue")
            }
            val isArchived: Boolean
            if (bundle.containsKey("isArchived")) {
                isArchived = bundle.getBoolean("isArchived")
            } else {
                throw IllegalArgumentException("Required argument \"isArchived\" is missing and does not have an android:defaultValue")
            }
            val conversationId: String?
            if (bundle.containsKey("conversationId")) {
                conversationId = bundle.getString("conversationId")
                // A present key holding null is rejected here because conversationId is non-null,
                // as is a non-String value, for which getString returns null.
                if (conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("localization")) {
                // Checks the declared type at runtime; if CheckInsLocalization implemented neither
                // interface, a present key would raise UnsupportedOperationException instead.
                if (Parcelable::class.java.isAssignableFrom(
                        CheckInsLocalization::class.java
                    ) || Serializable::class.java.isAssignableFrom(
                        CheckInsLocalization::class.java
                    )
                ) {
                    // A null stored value yields a null localization, while a value of another
                    // type makes the cast throw ClassCastException.
                    localization = bundle.get("localization") as CheckInsLocalization?
                } else {
                    throw UnsupportedOperationException(CheckInsLocalization::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"localization\" is missing and does not have an android:defaultValue")
            }
            return CheckInDetailMoreOptionsBottomSheetFragmentArgs(
                isDeleteAllowed,
                isArchived,
                conversationId,
                localization
            )
        }
    }
}
