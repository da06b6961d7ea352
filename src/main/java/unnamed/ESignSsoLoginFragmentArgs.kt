/*
 * Builds ESignSsoLoginFragmentArgs from a navigation Bundle, requiring both portal and ssoUrl to
 * be present and non-null, else throwing IllegalArgumentException.
 */
package unnamed

import androidx.navigation.NavArgs

import android.os.Bundle

data class ESignSsoLoginFragmentArgs(
    val portal: String,
    val ssoUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ESignSsoLoginFragmentArgs {
            // Portal presence goes through NavArgsChecker.hasArgument, while ssoUrl uses
            // bundle.containsKey directly; portal is checked first, so a bundle lacking both
            // reports portal.
            if (!NavArgsChecker.hasArgument(bundle, "bundle", ESignSsoLoginFragmentArgs::class.java, "portal")) {
                throw IllegalArgumentException("Required argument \"portal\" is missing and does not have an android:defaultValue")
            }
            val portal = bundle.getString("portal")
            // A key that is present but holds null still fails here, with a different message from
            // the missing-key case.
            portal ?: throw IllegalArgumentException("Argument \"portal\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("ssoUrl")) {
                throw IllegalArgumentException("Required argument \"ssoUrl\" is missing and does not have an android:defaultValue")
            }
            val ssoUrl = bundle.getString("ssoUrl")
            ssoUrl ?: throw IllegalArgumentException("Argument \"ssoUrl\" is marked as non-null but was passed a null value.")
            return ESignSsoLoginFragmentArgs(portal, ssoUrl)
        }
    }
}
