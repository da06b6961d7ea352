/*
 * Reads the share screen's one argument back out of a navigation Bundle, and throws
 * IllegalArgumentException when the key is absent or its value is null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The share screen's argument: the check-in's id (CheckInDetailToShareCheckInArgs puts it).
 */
data class ShareCheckInFragmentArgs(val conversationId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareCheckInFragmentArgs {
            bundle.classLoader = ShareCheckInFragmentArgs::class.java.classLoader
            // An absent key and a present null fail with different messages: require catches the
            // first, and the elvis throw below catches the second.
            require(bundle.containsKey("conversationId")) { "Required argument \"conversationId\" is missing and does not have an android:defaultValue" }
            val conversationId = bundle.getString("conversationId")
                ?: throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
            return ShareCheckInFragmentArgs(conversationId)
        }
    }
}
