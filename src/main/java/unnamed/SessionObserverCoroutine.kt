/*
 * Loops in the given scope while it is active, waits for each settled pointer event and sends it
 * to the tap path or the drag path. The touch-slop state is built once and reused for every event.
 */
package unnamed

class SessionObserverCoroutine(
    private val sessionRepository: ExpirationChecker,
    private val collector: Cancellable,
) {
    suspend fun observe(scope: ScopeReceiver) {
        with(scope) {
            val touchSlop = ViewHolderState(viewConfiguration)
            ActiveLoopRunner.runWhileActive(this) {
                val event = CoroutineGestureHelper.awaitPointerSettle(this)
                // The tap path runs only when no pointer is consumed and the event type shares a
                // bit with 0x21. Unconsumed events of other types are skipped.
                if (
                    CoroutineGestureHelper.allPointersUnconsumed(event) &&
                    (event.type and 0x21) != 0 &&
                    event.changes.none { it.isConsumed }
                ) {
                    CoroutineGestureHelper.processTapGesture(this, sessionRepository, touchSlop, event)
                } else if (!CoroutineGestureHelper.allPointersUnconsumed(event)) {
                    CoroutineGestureHelper.awaitDragGesture(this, this@SessionObserverCoroutine.collector, event)
                }
            }
        }
    }
}
