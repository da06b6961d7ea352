/*
 * Navigation arguments for the check-in detail screen, carrying one required conversationId.
 * fromBundle rebuilds them from a Bundle and throws IllegalArgumentException when the key is
 * absent or holds null, so a built instance always has a non-null id.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckInDetailFragmentArgs(
    val conversationId: String 
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInDetailFragmentArgs {
            bundle.classLoader = CheckInDetailFragmentArgs::class.java.classLoader
            val __conversationId: String?
            if (bundle.containsKey("conversationId")) {
                __conversationId = bundle.getString("conversationId")
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            return CheckInDetailFragmentArgs(__conversationId)
        }
    }
}
