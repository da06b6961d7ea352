/*
 * Navigation directions to the eSign SSO login destination, carrying the portal and SSO URL as
 * string arguments. Equality and the hash both use the two fields, so two instances with the same
 * values are interchangeable.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R

class ShowESignSSOLoginArgs(
    val portal: String,
    val ssoUrl: String
) : androidx.navigation.NavDirections {

    override val actionId: Int
        get() = R.id.showESignSSOLoginFragment

    /**
     * A new Bundle is built on every read, so changing one returned bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("portal", this.portal)
            result.putString("ssoUrl", this.ssoUrl)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowESignSSOLoginArgs) return false
        if (portal != other.portal) return false
        if (ssoUrl != other.ssoUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = portal.hashCode()
        // Combines the two hashes with multiplier 31, matching the fields that equals compares.
        result = 31 * result + ssoUrl.hashCode()
        return result
    }

    override fun toString(): String {
        // The text uses the destination fragment's name, not this class's.
        return "ShowESignSSOLoginFragment(portal=" + this.portal + ", ssoUrl=" + this.ssoUrl + ")"
    }
}
