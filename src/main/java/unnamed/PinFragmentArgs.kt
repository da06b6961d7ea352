/*
 * Reads the PIN screen's user and settings flag from a navigation Bundle; a missing or null user
 * throws IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.User

/**
 * Arguments of the PIN screen, as [ShowLoginPinFragmentArgs] writes them.
 */
data class PinFragmentArgs(val user: User, val isSettingsScreen: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinFragmentArgs {
            if (!NavArgsChecker.hasArgument(bundle, "bundle", PinFragmentArgs::class.java, "user")) {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            // getSerializable(String) is deprecated from API 33. The cast to User? lets a stored
            // null reach the elvis, which throws its own message.
            @Suppress("DEPRECATION")
            val user = bundle.getSerializable("user") as User?
                ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
            // A missing is_settings_screen key reads as false.
            return PinFragmentArgs(user, bundle.getBoolean("is_settings_screen", false))
        }
    }
}
