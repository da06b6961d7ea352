/*
 * Navigation directions to the login credentials destination, carrying a portal and a username
 * that are written into a new Bundle on each access.
 */
package unnamed

import androidx.navigation.NavDirections

import android.os.Bundle
import com.zalnovik.learning.R

class ShowLoginCredentialsArgs(val portal: String, val username: String) : NavDirections {
  override val actionId: Int = R.id.showLoginCredentialsFragment

  override val arguments: Bundle
    get() {
      val bundle = Bundle()
      val portalKey = "portal"
      bundle.putString(portalKey, portal)
      val usernameKey = "username"
      bundle.putString(usernameKey, username)
      return bundle
    }

  /**
   * Two instances are equal only when both portal and username match, which keeps equality
   * consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) {
      return true
    }
    if(other !is ShowLoginCredentialsArgs) {
      return false
    }
    if(portal != other.portal) {
      return false
    }
    if(username != other.username) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The portal hash is multiplied by 31 before the username hash is added.
    val result = portal.hashCode() * 31
    return username.hashCode() + result
  }

  override fun toString(): String {
    return "ShowLoginCredentialsFragment(portal=" + portal + ", username=" + username + ")"
  }
}
