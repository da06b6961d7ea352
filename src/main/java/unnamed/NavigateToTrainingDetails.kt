/*
 * Navigates the holder's NavController to the training-details action, passing the caller's bundle
 * and no navigation options.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R

class NavigateToTrainingDetails(private val navigator: NavHolder) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        navigator.navController.navigate(R.id.launchTrainingDetails, bundle, null)
    }
}
