/*
 * Holds the three required navigation arguments and rebuilds them from a Bundle. Any missing key
 * throws IllegalArgumentException, and so does a null portal or ssoUrl; no defaults apply.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginSSOFragmentArgs(
  val portal: String,
  val ssoUrl: String,
  val isSsoExternal: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginSSOFragmentArgs {
      // Sets the loader before any read, so that values stored in the bundle unmarshal with this
      // app's classes.
      bundle.classLoader = LoginSSOFragmentArgs::class.java.classLoader
      val __portal : String?
      if (bundle.containsKey("portal")) {
        __portal = bundle.getString("portal")
        if (__portal == null) {
          throw IllegalArgumentException("Argument \"portal\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"portal\" is missing and does not have an android:defaultValue")
      }
      val __ssoUrl : String?
      if (bundle.containsKey("ssoUrl")) {
        __ssoUrl = bundle.getString("ssoUrl")
        if (__ssoUrl == null) {
          throw IllegalArgumentException("Argument \"ssoUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ssoUrl\" is missing and does not have an android:defaultValue")
      }
      val __isSsoExternal : Boolean
      // A Boolean can't hold null, so only a missing key is rejected here.
      if (bundle.containsKey("isSsoExternal")) {
        __isSsoExternal = bundle.getBoolean("isSsoExternal")
      } else {
        throw IllegalArgumentException("Required argument \"isSsoExternal\" is missing and does not have an android:defaultValue")
      }
      return LoginSSOFragmentArgs(__portal, __ssoUrl, __isSsoExternal)
    }
  }
}
