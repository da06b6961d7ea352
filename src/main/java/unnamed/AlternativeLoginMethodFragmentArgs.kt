/*
 * Carries the arguments of a navigation destination and rebuilds them from a Bundle in fromBundle,
 * which checks each key and then reads it, uses its default or throws IllegalArgumentException.
 * Three values are required (portal, isMobileAssociationAllowed, isSsoExternal), and two are
 * optional with the same defaults as the constructor.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AlternativeLoginMethodFragmentArgs(
    val portal: String,
    val isMobileAssociationAllowed: Boolean,
    val isSsoExternal: Boolean,
    val ssoUrl: String? = null,
    val ssoUsername: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlternativeLoginMethodFragmentArgs {
            // Set before any read so that values in the bundle are unparcelled with this class's
            // loader.
            bundle.classLoader = AlternativeLoginMethodFragmentArgs::class.java.classLoader
            val __portal : String?
            if (bundle.containsKey("portal")) {
                __portal = bundle.getString("portal")
                // A key that exists but holds null is rejected just like a missing key, because
                // portal is non-null.
                if (__portal == null) {
                    throw IllegalArgumentException("Argument \"portal\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"portal\" is missing and does not have an android:defaultValue")
            }
            val __ssoUrl : String?
            if (bundle.containsKey("ssoUrl")) {
                // Unlike portal, a present key holding null is kept, so ssoUrl is null both when
                // it is absent and when it is stored as null.
                __ssoUrl = bundle.getString("ssoUrl")
            } else {
                __ssoUrl = null
            }
            val __ssoUsername : Boolean
            if (bundle.containsKey("ssoUsername")) {
                // getBoolean yields false when the stored value is not a Boolean, so a wrongly
                // typed value reads the same as the default.
                __ssoUsername = bundle.getBoolean("ssoUsername")
            } else {
                __ssoUsername = false
            }
            val __isMobileAssociationAllowed : Boolean
            if (bundle.containsKey("isMobileAssociationAllowed")) {
                __isMobileAssociationAllowed = bundle.getBoolean("isMobileAssociationAllowed")
            } else {
                throw IllegalArgumentException("Required argument \"isMobileAssociationAllowed\" is missing and does not have an android:defaultValue")
            }
            val __isSsoExternal : Boolean
            if (bundle.containsKey("isSsoExternal")) {
                __isSsoExternal = bundle.getBoolean("isSsoExternal")
            } else {
                throw IllegalArgumentException("Required argument \"isSsoExternal\" is missing and does not have an android:defaultValue")
            }
            // Values are read in a different order than the constructor declares them and are
            // passed here by position, so this list must follow the constructor's parameter order.
            return AlternativeLoginMethodFragmentArgs(
                __portal,
                __isMobileAssociationAllowed,
                __isSsoExternal,
                __ssoUrl,
                __ssoUsername
            )
        }
    }
}
