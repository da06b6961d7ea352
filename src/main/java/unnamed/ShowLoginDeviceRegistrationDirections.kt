/*
 * Navigation directions that carry a portal string to the login device registration destination;
 * equality and hashing depend only on that portal, so two instances with the same portal compare
 * equal.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

class ShowLoginDeviceRegistrationDirections(
    val portal: String
) : NavDirections {
    override val actionId: Int = R.id.showLoginDeviceRegistrationFragment

    override val arguments: Bundle
        get() {
            // Each read of arguments builds a new Bundle that holds the portal under the key
            // "portal".
            val result = Bundle()
            result.putString("portal", this.portal)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ShowLoginDeviceRegistrationDirections) return false

        if (portal != other.portal) return false

        return true
    }

    override fun hashCode(): Int {
        return portal.hashCode()
    }

    override fun toString(): String {
        return "ShowLoginDeviceRegistrationFragment(portal=$portal)"
    }
}
