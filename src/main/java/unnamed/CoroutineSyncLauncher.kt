/*
 * Runs a SyncWaiter on an element and turns each sync into DelayedSpecEvent reports. It records a
 * DelayedSpec for the given delay in resultState and tells the listener, then calls reveal. It
 * then reports the pending spec as Updated, or as Cancelled when reveal returns false, and clears
 * it. Applied values go to whatever callback callbackHolder holds at that moment, wrapped as a
 * PackedOffset.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoroutineSyncLauncher(
    private val scope: CoroutineScope,
    private val resultState: MutableState3<DelayedSpecEvent.DelayedSpec?>,
    private val listener: EventHandler?,
    private val callbackHolder: MutableState3<(PackedOffset) -> Unit>
) {
    suspend fun run(element: ScopeReceiver) {
        SyncWaiter(sync = { delay, reveal ->
            scope.launch {
                // A spec still pending from an earlier sync is reported as Cancelled before the
                // new one replaces it.
                resultState.value?.let { pending ->
                    listener?.handle(DelayedSpecEvent.Cancelled(pending))
                    resultState.value = null
                }
                DelayedSpecEvent.DelayedSpec(delay).let { info ->
                    listener?.handle(info)
                    resultState.value = info
                }
            }

            val cancelled = !reveal()

            scope.launch {
                resultState.value?.let { pending ->
                    (if (cancelled) DelayedSpecEvent.Cancelled(pending)
                    else DelayedSpecEvent.Updated(pending)).also {
                        listener?.handle(it)
                        resultState.value = null
                    }
                }
            }
        }, apply = { callbackHolder.value.invoke(PackedOffset(it.value)) }).awaitSync(element)
    }
}
