/*
 * Navigation target for showLoginUsernameFragment that passes the portal string under the "portal"
 * key.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R

data class ShowLoginUsernameRoute(val portal: String) : NavigationTarget {
    override fun getFragmentId(): Int {
        return R.id.showLoginUsernameFragment
    }

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("portal", this.portal);
        return bundle
    }

    /**
     * Replaces the data class toString and prints the fragment's name instead of the class name.
     */
    override fun toString(): String {
        return "ShowLoginUsernameFragment(portal=" + portal + ")"
    }
}
