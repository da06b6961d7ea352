/*
 * Removes a source from a mediator on the main dispatcher when disposed. The disposed flag is
 * checked and set on that one thread, so repeated dispose calls remove the source at most once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlowMediatorHandle(
    private val source: LiveSource<*>,
    private val mediator: LiveMediator<*>
) : kotlinx.coroutines.DisposableHandle {
    private var disposed = false

    override fun dispose() {
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch {
            if (!disposed) {
                mediator.removeSource(source)
                disposed = true
            }
        }
    }
}
