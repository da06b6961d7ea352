/*
 * Swipe-to-refresh listener that starts DueSoonRefreshCoroutine for the fragment on each refresh.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.transcript.transcriptMetrics.DueSoonFragment
import kotlinx.coroutines.launch

class DueSoonRefreshListener(
    private val fragment: DueSoonFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // The view lifecycle scope cancels this work when the fragment's view is destroyed;
        // reading viewLifecycleOwner throws if the fragment has no view.
        viewLifecycleOwner.lifecycleScope.launch(
            block = { DueSoonRefreshCoroutine(fragment)() }
        )
    }
}
