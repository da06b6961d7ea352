/*
 * Navigation directions that send a portal string to the showLoginUsernameFragment destination.
 * Each read of arguments builds a new Bundle with the portal under the key "portal". Equality and
 * hashing depend only on portal.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

class ShowLoginUsernameFragmentArgs(
    val portal: String
) : NavDirections {
    override val actionId = R.id.showLoginUsernameFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("portal", this.portal)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass is never equal to an instance of
        // this class.
        if (other == null || this::class != other::class) return false

        other as ShowLoginUsernameFragmentArgs

        if (portal != other.portal) return false

        return true
    }

    override fun hashCode(): Int {
        return portal.hashCode()
    }

    override fun toString(): String {
        return "ShowLoginUsernameFragment(portal=$portal)"
    }
}
