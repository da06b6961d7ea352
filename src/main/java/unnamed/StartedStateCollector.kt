/*
 * Collects the view model's selected state into ActiveCheckInsStateCollector while the fragment is
 * at least STARTED. repeatOnLifecycle cancels collection on stop and restarts it on start.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedStateCollector(
    val fragment: ParticipantCheckInsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.selectedState.collect(ActiveCheckInsStateCollector(fragment))
        }
    }
}
