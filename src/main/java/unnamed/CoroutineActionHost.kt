/*
 * A Compose modifier node that passes requests to an EventHandler. While attached, it runs handle
 * in a coroutine on the node's scope. When detached, it calls accepts synchronously.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoroutineActionHost : Modifier.Node() {
    @JvmField
    var noOpHandler: NoOpHandler? = null

    @JvmField
    var currentEventHandler: EventHandler? = null

    override val shouldAutoInvalidate: Boolean
        get() = false

    fun dispatch(eventHandler: EventHandler, request: AnimationSpec2) {
        if (isAttached) {
            val job = coroutineScope.coroutineContext[Job]
            // Delivers the request directly if the scope completes before the launched call finishes
            val handler = job?.invokeOnCompletion { eventHandler.accepts(request) }
            coroutineScope.launch {
                eventHandler.handle(request)
                // Removing the completion hook once handle returns stops accepts from also running
                // for the same request.
                handler?.dispose()
            }
        } else {
            eventHandler.accepts(request)
        }
    }
}
