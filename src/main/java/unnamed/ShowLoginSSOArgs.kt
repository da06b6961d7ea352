/*
 * Navigation directions to the SSO login destination, carrying the portal, SSO URL and external
 * flag as arguments.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections

import com.zalnovik.learning.R

public data class ShowLoginSSOArgs(
        public val portal: String,
        public val ssoUrl: String,
        public val isSsoExternal: Boolean
) : NavDirections {
    override public val actionId: Int = R.id.showLoginSSOFragment

    /**
     * A new Bundle is built on each read, keyed by the property names.
     */
    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("portal", this.portal)
            result.putString("ssoUrl", this.ssoUrl)
            result.putBoolean("isSsoExternal", this.isSsoExternal)
            return result
        }

    /**
     * The text names the fragment, not this class.
     */
    override fun toString(): String =
        "ShowLoginSSOFragment(portal=$portal, ssoUrl=$ssoUrl, isSsoExternal=$isSsoExternal)"
}
