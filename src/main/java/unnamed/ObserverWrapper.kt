/*
 * A single Observer that dispatches on callType. With 0, a non-null User goes to a LoginActivity
 * target. Any other callType shows a Resource on a PlaylistListFragment target.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.models.User

class ObserverWrapper(val target: Any, val callType: Int) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (callType) {
      0 -> {
        val user = value as User?
        if (user != null) {
          (target as LoginActivity).onUserLoaded(user)
        }
      }
      else -> {
        // This cast throws on a null value, unlike the User branch.
        val resource = value as Resource
        val fragment = target as PlaylistListFragment
        fragment.showPlaylists(
            AmplitudeEventTracker.ChannelActionType.FOLLOWED, fragment.playListAdapter, resource)
      }
    }
  }
}
