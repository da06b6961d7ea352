/*
 * When invoked, launches a sync block for the repository in the given scope and attaches a
 * completion handler built from that repository and the view model.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchWithCompletion2(
    private val scope: CoroutineScope,
    private val target: ScreenSyncRepository,
    private val callback: ProviderLearningSearchViewModel
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = SyncBlock(target, null)).invokeOnCompletion(SyncCompletion(target, callback))
    }
}
