/*
 * When invoked, this launches a sync of the repository in the given scope and reports the job's
 * completion to the view model.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoroutineLaunchAction3(private val scope: CoroutineScope, private val request: ScreenSyncRepository, private val completionHandler: ChannelViewModel) : () -> Unit {

    override fun invoke() {
        scope.launch(block = SyncDataLambda(request, null)).invokeOnCompletion(CompletionCallback3(completionHandler))
    }

}
