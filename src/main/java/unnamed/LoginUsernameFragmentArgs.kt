/*
 * Carries the single required portal string passed through navigation and rebuilds it from a
 * Bundle, failing fast when the value cannot be read.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginUsernameFragmentArgs(
    val portal: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginUsernameFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents.
            bundle.setClassLoader(LoginUsernameFragmentArgs::class.java.classLoader)
            val __portal : String?
            if (bundle.containsKey("portal")) {
                __portal = bundle.getString("portal")
                if (__portal == null) {
                    throw IllegalArgumentException("Argument \"portal\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"portal\" is missing and does not have an android:defaultValue")
            }
            return LoginUsernameFragmentArgs(__portal)
        }
    }
}
