/*
 * Navigates to the provider detail destination and passes the four provider strings as bundle
 * arguments, each under a key matching its parameter name.
 */
package unnamed

import androidx.core.os.bundleOf
import com.zalnovik.learning.R

class NavigateToProviderDetail(private val callbacks: ChannelCallbacks): (String, String, String, String) -> Unit {
    override fun invoke(providerId: String, providerTitle: String, providerType: String, providerImageUrl: String) {
        // Uses the navController held by callbacks, with no navigation options.
        callbacks.navController.navigate(
            resId = R.id.navProviderDetail,
            args = bundleOf(
                "providerId" to providerId,
                "providerTitle" to providerTitle,
                "providerType" to providerType,
                "providerImageUrl" to providerImageUrl
            ),
            navOptions = null
        )
    }
}
