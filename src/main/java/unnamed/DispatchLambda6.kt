/*
 * Dispatches on kind: 0 launches a repository sync in a coroutine scope, and any other value hands
 * a context and a flag-setting callback to runWhenOnline, casting scope and target to match.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatchLambda6(
    private val scope: Any,
    private val target: Any,
    private val callback: androidx.compose.runtime.MutableState,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val repo = target as RefreshRepository
                val capturedScope = scope as CoroutineScope
                // The completion handler fires after the job ends, whether normally, by failure or
                // by cancellation.
                capturedScope
                    .launch(block = SyncLaunchLambda(repo, null))
                    .invokeOnCompletion(RefreshCompletionHandler(repo, callback))
            }
            else -> {
                val context = scope as Context
                val flagSetter = target as FlagHolder
                runWhenOnline(context, SetFlagCallback(flagSetter, callback))
            }
        }
    }
}
