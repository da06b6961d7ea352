/*
 * Holds at most one SessionHandle for a Modifier.Node. On LoadPhase.Main, X launches work on y1()
 * that dispatches a new handle for lifecycle type 4, or dispatches a Request2 for the held handle
 * and clears it for type 5. D1 and m0 release the handle through the non-suspending tryHandle
 * path. The lateinit dispatcher must be assigned before any of these run.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

class ConnectivityNode : Modifier.Node(), LifecycleNode {

    lateinit var dispatcher: EventHandler

    var session: SessionHandle? = null

    private suspend fun acquireSession() {
        // Does nothing while a session is held, so repeated type-4 events in sequence dispatch
        // only one handle.
        if (session == null) {
            val newHandle = SessionHandle()
            dispatcher.handle(newHandle)
            session = newHandle
        }
    }

    private suspend fun releaseSessionSuspend() {
        session?.let { handle ->
            val event = Request2(handle)
            dispatcher.handle(event)
            session = null
        }
    }

    override fun D1() {
        // Освобождение handle
        releaseSession()
    }

    /**
     * Non-suspending counterpart of releaseSessionSuspend, so D1 and m0 can call it directly.
     */
    fun releaseSession() {
        session?.let { handle ->
            val event = Request2(handle)
            dispatcher.tryHandle(event)
            session = null
        }
    }

    override fun X(
        state: FlowResultValue,
        ct: LoadPhase,
        activityRef: Long
    ) {
        // Events in any other phase are ignored.
        if (ct == LoadPhase.Main) {
            val lifecycle = state.type
            // тип 4 захватывает сессию, тип 5 освобождает её
            if (EventType.matches(lifecycle, 4)) {
                y1().launch {
                    acquireSession()
                }
            } else if (EventType.matches(lifecycle, 5)) {
                y1().launch {
                    releaseSessionSuspend()
                }
            }
        }
    }

    override fun m0() {
        releaseSession()
    }

}
