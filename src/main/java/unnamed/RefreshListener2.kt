/*
 * Starts RefreshCarouselsJob on swipe-to-refresh, in the fragment's view lifecycle scope, so the
 * job is cancelled when the fragment's view is destroyed.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RefreshListener2(
    val fragment: PlaylistListFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewLifecycleOwner.lifecycleScope.launch(
            block = RefreshCarouselsJob(fragment, null),
        )
    }
}
