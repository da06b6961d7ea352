/*
 * Suspending block that, while the fragment is at least STARTED, watches the view model's
 * selection state and rebuilds the toolbar menu provider for each new filter. Each emission
 * removes the previous provider from the activity's MenuHost before adding a fresh one that is
 * tied to the view lifecycle and shown only while RESUMED.
 */
package unnamed

import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsDashboardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FollowUpsStartedCollector(
    private val fragment: FollowUpsDashboardFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Declared outside repeatOnLifecycle so the last provider is still known when collection
        // restarts after the fragment returns to STARTED.
        var menuProvider: FollowUpsMenuProvider? = null
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.selectionState.collectLatest { filter ->
                val applyFilter = filter.applyFilter
                val menuHost = fragment.requireActivity() as MenuHost
                // Removing the old provider first keeps a single provider registered instead of
                // stacking one per emission.
                menuProvider?.let { menuHost.removeMenuProvider(it) }
                val newProvider = FollowUpsMenuProvider(applyFilter, fragment)
                menuProvider = newProvider
                menuHost.addMenuProvider(
                    newProvider,
                    fragment.viewLifecycleOwner,
                    Lifecycle.State.RESUMED
                )
            }
        }
    }
}
