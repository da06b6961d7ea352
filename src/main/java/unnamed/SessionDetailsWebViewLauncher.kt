/*
 * Opens the generic web view destination from the session details fragment. It passes the given
 * web view data, plus the playlist description string as the title, in a bundle.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.ilt.SessionDetailsFragment

class SessionDetailsWebViewLauncher(private val fragment: SessionDetailsFragment) : (String) -> Unit {
    override fun invoke(webViewData: String) {
        val pairs = arrayOf("webViewData" to webViewData, "title" to fragment.getString(R.string.playlist_description))
        val nav = fragment.findNavController()
        nav.navigate(R.id.graphGenericWebview, BundleBuilder.createBundle(*pairs), null)
    }
}
