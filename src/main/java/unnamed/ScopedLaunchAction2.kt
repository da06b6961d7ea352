/*
 * Callback that starts launchIoTask with the current loading text and calls onStart if one is
 * given. It then launches LaunchedTask on target, with CompletionListener2 attached for when that
 * job ends.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopedLaunchAction2(
    private val config: PageState,
    private val onStart: (() -> Unit)?,
    private val scope: CoroutineScope,
    private val target: SheetState,
    private val callback: State<*>
) : () -> Unit {
    override fun invoke() {
        val text = config.loadingState.text
        launchIoTask(scope, text)
        onStart?.invoke()
        scope.launch {
            LaunchedTask(target)
        }.invokeOnCompletion(CompletionListener2(target, callback))
    }
}
