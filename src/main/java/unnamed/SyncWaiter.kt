/*
 * Suspending loops that read pointer events from a GestureScope one at a time through awaitEvent.
 * Each loop stops once a condition on the event's changes holds: nothing pressed, every change
 * down or up, or all changes stationary. Cancellation or a long press ends the stationary wait
 * with null. A scoped variant runs a ScopedBlock through coroutineScope, using a do-nothing
 * transform by default.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

object SyncWaiter {
    val defaultTransform: suspend SuspendFetcher.(DurationValue) -> Unit = EmptyScopeLambda

    suspend fun awaitSettled(scope: GestureScope) {
        do {
            val awaitPointerEvent = scope.awaitEvent(LoadPhase.Main)
            // Every change is consumed, and the loop repeats while any pointer is still pressed,
            // so an event with no changes ends it at once.
            awaitPointerEvent.changes.forEach { it.consume() }
        } while (awaitPointerEvent.changes.firstOrNull { it.pressed } != null)
    }

    suspend fun awaitCondition(
        scope: GestureScope, isPressed: Boolean = true, pass: LoadPhase = LoadPhase.Main
    ): PointerEventChange {
        var it: PointerEventChange
        do {
            val awaitPointerEvent = scope.awaitEvent(pass)
            // Keeps the first change of the latest event, so an event with no changes throws here.
            it = awaitPointerEvent.changes[0]
        } while (!awaitPointerEvent.changes.all {
                if (isPressed) {
                    PointerChangeUtils.isDown(it)
                } else {
                    PointerChangeUtils.isUp(it)
                }
            })
        return it
    }

    suspend fun awaitFirstResult(
        scope: GestureScope, pass: LoadPhase
    ): PointerEventChange? {
        while (true) {
            val awaitPointerEvent = scope.awaitEvent(pass)
            if (awaitPointerEvent.changes.all { PointerChangeUtils.isStationary(it) }) {
                return awaitPointerEvent.changes[0]
            }
            if (awaitPointerEvent.changes.any {
                    it.isCancelled || PointerChangeUtils.isLongPress(
                        it, scope.timeoutMillis, scope.longPressTimeout
                    )
                }
            ) {
                return null
            }
            // Each pass also reads a second event in the Final phase, and any cancelled change
            // there ends the wait with null.
            if (scope.awaitEvent(LoadPhase.Final)
                    .changes
                    .any(PointerEventChange::isCancelled)
            ) {
                return null
            }
        }
    }

    suspend fun Containable.awaitScoped(
        wrapTransform: suspend SuspendFetcher.(DurationValue) -> Unit = defaultTransform,
        transform: Function1<Any, Unit>?
    ) {
        coroutineScope(
            ScopedBlock(
                this,
                wrapTransform,
                null,
                null,
                transform,
                null
            )
        )
    }
}
