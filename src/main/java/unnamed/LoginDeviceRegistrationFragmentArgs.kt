/*
 * Rebuilds the navigation arguments of the device-registration screen from a Bundle and requires a
 * non-null portal string.
 */
package unnamed

import androidx.navigation.NavArgs

import android.os.Bundle

data class LoginDeviceRegistrationFragmentArgs(
    val portal: String,
) : NavArgs {
    @Suppress("KDocMissingDocumentation", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginDeviceRegistrationFragmentArgs {
            // The class loader is set before any value is read, so bundled values resolve with
            // this class's loader.
            bundle.setClassLoader(LoginDeviceRegistrationFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            if (bundle.containsKey("portal")) {
                val portal: String?
                portal = bundle.getString("portal")
                if (portal == null) {
                    throw IllegalArgumentException("Argument \"portal\" is marked as non-null but was passed a null value.")
                }
                return LoginDeviceRegistrationFragmentArgs(portal)
            } else {
                throw IllegalArgumentException("Required argument \"portal\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
