package unnamed

import android.os.Bundle
import com.zalnovik.learning.R

/**
 * Navigates the host's controller to the launch-event destination, passing the bundle as
 * arguments.
 */
class LaunchEventForwarder(private val host: NavHolder) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        host.navController.navigate(
            R.id.launchEvent,
            bundle,
            null
        )
    }
}
