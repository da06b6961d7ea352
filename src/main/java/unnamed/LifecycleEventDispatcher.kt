/*
 * Posts lifecycle events to a PD1 registry at the front of the handler's queue. A new dispatch
 * first runs any still-pending one, so events reach the registry in order.
 */
package unnamed

import android.os.Handler
import androidx.lifecycle.LifecycleService

class LifecycleEventDispatcher(provider: LifecycleService) {

    private val registry = PD1(provider)
    private val handler: Handler = Handler()
    private var pendingDispatch: PendingDispatch? = null

    fun dispatch(event: xD1.a) {
        pendingDispatch?.run()
        pendingDispatch = PendingDispatch(registry, event).also {
            handler.postAtFrontOfQueue(it)
        }
    }

    class PendingDispatch(private val registry: PD1, private val event: xD1.a) :
        Runnable {
        /**
         * Set after the first run so a runnable already run by dispatch does nothing when the
         * handler runs it.
         */
        private var isExecuted = false

        override fun run() {
            if (!isExecuted) {
                registry.f(event)
                isExecuted = true
            }
        }
    }

}
