/*
 * Given web view data, navigates from the event details fragment to the generic web view graph,
 * passing that data and the playlist description string as the title.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.ilt.EventDetailsFragment

class OpenWebViewNavigator(private val fragment: EventDetailsFragment) : (String) -> Unit {
    override fun invoke(webViewData: String) {
        fragment.findNavController()
            .navigate(
                R.id.graphGenericWebview, BundleBuilder.createBundle(
                    "webViewData" to webViewData,
                    "title" to fragment.getString(R.string.playlist_description)
                ), null
            )
    }
}
