/*
 * Holds the optional "type" navigation argument and rebuilds it from a Bundle, yielding null when
 * that key is missing.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

public data class LoginHelpFragmentArgs(
  public val type: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginHelpFragmentArgs {
      // The class loader is set before any value is read, so the bundle unpacks with this class's
      // loader.
      bundle.setClassLoader(LoginHelpFragmentArgs::class.java.getClassLoader())
      val type : String?
      if (bundle.containsKey("type")) {
        // A key that is present but holds null also yields null.
        type = bundle.getString("type")
      } else {
        type = null
      }
      return LoginHelpFragmentArgs(type)
    }
  }
}
