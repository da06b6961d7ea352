/*
 * Used as a Bundle callback that navigates the host's controller to the launch-session
 * destination.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R

class LaunchSessionHandler(
    private val host: NavHolder
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        host.navController.navigate(
            R.id.launchSession, bundle, null
        )
    }
}
