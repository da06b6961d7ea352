package unnamed

import androidx.navigation.NavArgs

import android.os.Bundle

import kotlin.jvm.JvmStatic

/**
 * Both arguments are required and must be non-null.
 */
class DurationFilterOptionsDialogArgs(
    val requestType: String,
    val dialogTitle: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DurationFilterOptionsDialogArgs {
            // Set before any read so the bundle unparcels with this class's loader.
            bundle.classLoader = DurationFilterOptionsDialogArgs::class.java.classLoader
            val key = "requestType"
            // A missing key and a key present with a null value throw IllegalArgumentException
            // with different messages.
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
            } else {
                val value1: String? = bundle.getString(key)
                if (value1 == null) {
                    throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value.")
                } else {
                    // Checked only after requestType passes, so when both are missing the error
                    // names requestType.
                    val key1 = "dialogTitle"
                    if (!bundle.containsKey(key1)) {
                        throw IllegalArgumentException("Required argument \"dialogTitle\" is missing and does not have an android:defaultValue")
                    } else {
                        val value2: String? = bundle.getString(key1)
                        if (value2 == null) {
                            throw IllegalArgumentException("Argument \"dialogTitle\" is marked as non-null but was passed a null value.")
                        } else {
                            return DurationFilterOptionsDialogArgs(value1, value2)
                        }
                    }
                }
            }
        }
    }

    /**
     * Two instances are equal only when both fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DurationFilterOptionsDialogArgs) {
            return false
        }

        val value2 = other as DurationFilterOptionsDialogArgs
        if (requestType != value2.requestType) {
            return false
        }

        if (dialogTitle != value2.dialogTitle) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Order matters: hash is 31 * h(requestType) + h(dialogTitle), and Int overflow wraps.
        return 31 * requestType.hashCode() + dialogTitle.hashCode()
    }

    override fun toString(): String {
        return "DurationFilterOptionsDialogFragmentArgs(requestType=" + requestType + ", dialogTitle=" + dialogTitle + ")"
    }
}
