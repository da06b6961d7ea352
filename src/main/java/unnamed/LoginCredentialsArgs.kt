/*
 * Carries the portal and optional username navigation arguments for a login credentials screen,
 * read from a Bundle, with value equality over both.
 */
package unnamed

import androidx.navigation.NavArgs

import android.os.Bundle

class LoginCredentialsArgs(
    @JvmField
    val portal: String,
    @JvmField
    val username: String?
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginCredentialsArgs) return false
        if (portal != other.portal) return false
        if (username != other.username) return false
        return true
    }

    override fun hashCode(): Int {
        var result = portal.hashCode()
        result = 31 * result + (username?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginCredentialsFragmentArgs(portal=$portal, username=$username)"
    }

    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): LoginCredentialsArgs {
            // A missing portal key fails here, with a message naming the absent default, before
            // any value is read.
            if (!NavArgsChecker.hasArgument(
                    bundle,
                    "bundle",
                    LoginCredentialsArgs::class.java,
                    "portal"
                )
            ) throw IllegalArgumentException("Required argument \"portal\" is missing and does not have an android:defaultValue")
            // A portal key that is present but holds null is rejected separately, so the non-null
            // field always holds a string.
            val portal = bundle.getString("portal")
                ?: throw IllegalArgumentException("Argument \"portal\" is marked as non-null but was passed a null value.")
            // Username is optional: an absent key and a stored null both give null.
            val username = if (bundle.containsKey("username")) bundle.getString("username") else null
            return LoginCredentialsArgs(portal, username)
        }
    }
}
