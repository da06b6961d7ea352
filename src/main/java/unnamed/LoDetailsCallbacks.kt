/*
 * One object serves as a URI-picker callback, a fragment-result listener, a navigation-bar
 * listener and a swipe-refresh listener. Each callback casts owner to a different class:
 * MediaPicker2, LoDetailsModernBaseFragment or SaveForLaterListFragment. A callback therefore
 * works only when owner is of the class that callback expects, and throws ClassCastException
 * otherwise.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalnovik.learning.R
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import com.zalnovik.learning.transcript.SaveForLaterListFragment
import com.google.android.material.navigation.NavigationBarView

import kotlin.collections.listOf

class LoDetailsCallbacks(val owner: Any) :
    ActivityResultHandler,
    RequestResultListener,
    NavigationBarView.c,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onUriSelected(result: Any?) {
        val uri = result as Uri?
        val picker = owner as MediaPicker2
        // A null result, such as when no URI was chosen, is ignored and nothing is processed.
        if (uri != null) {
            picker.processUris(listOf(uri))
        }
    }

    override fun onResult(s: String, bundle: Bundle) {
        // A missing description becomes an empty string, and navigation to the web view still
        // happens with that empty content.
        val fullContent = bundle.getString("fullDescription") ?: ""
        val fragment = owner as LoDetailsModernBaseFragment
        NavigationUtils.findNavController(fragment).navigate(
            R.id.graphGenericWebview,
            BundleBuilder.createBundle("webViewData" to fullContent, "title" to fragment.getString(R.string.playlist_description)),
            null
        )
    }

    override fun onRefresh() {
        val fragment = owner as SaveForLaterListFragment
        // Triggers a reload of the saved-for-later list through the fragment's view model.
        fragment.getViewModel().refreshSavedForLater()
    }
}
