/*
 * Holds two required string navigation arguments, requestType and dialogTitle, and rebuilds them
 * from a Bundle. fromBundle checks requestType first and then dialogTitle. For each one it checks
 * presence and then non-null, and throws IllegalArgumentException at the first failure, so
 * dialogTitle is never read when requestType is bad. equals and hashCode use both fields, so two
 * instances with the same strings are interchangeable as map keys.
 */
package unnamed

import androidx.navigation.NavArgs

import android.os.Bundle

import kotlin.jvm.JvmStatic

class DurationFilterOptionsDialogArgs(
    val requestType: String,
    val dialogTitle: String
) : NavArgs {

    companion object {
        /**
         * A key that is present but stored as null is rejected with its own message, separate from
         * the missing-key case.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DurationFilterOptionsDialogArgs {
            // Set before any read so that values in the bundle are unparcelled with the loader
            // that loaded this class.
            bundle.classLoader = DurationFilterOptionsDialogArgs::class.java.classLoader
            val requestTypeKey = "requestType"
            if (!bundle.containsKey(requestTypeKey)) {
                throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
            } else {
                val requestTypeValue: String? = bundle.getString(requestTypeKey)
                if (requestTypeValue == null) {
                    throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value.")
                } else {
                    val dialogTitleKey = "dialogTitle"
                    if (!bundle.containsKey(dialogTitleKey)) {
                        throw IllegalArgumentException("Required argument \"dialogTitle\" is missing and does not have an android:defaultValue")
                    } else {
                        val dialogTitleValue: String? = bundle.getString(dialogTitleKey)
                        if (dialogTitleValue == null) {
                            throw IllegalArgumentException("Argument \"dialogTitle\" is marked as non-null but was passed a null value.")
                        } else {
                            return DurationFilterOptionsDialogArgs(requestTypeValue, dialogTitleValue)
                        }
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DurationFilterOptionsDialogArgs) {
            return false
        }

        val otherArgs = other as DurationFilterOptionsDialogArgs
        if (requestType != otherArgs.requestType) {
            return false
        }

        if (dialogTitle != otherArgs.dialogTitle) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // If requestType hashes to 2 and dialogTitle to 5, this gives 31 * 2 + 5 = 67. Swapping
        // the two strings generally gives a different hash.
        return 31 * requestType.hashCode() + dialogTitle.hashCode()
    }

    override fun toString(): String {
        return "DurationFilterOptionsDialogFragmentArgs(requestType=" + requestType + ", dialogTitle=" + dialogTitle + ")"
    }
}
