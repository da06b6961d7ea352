package unnamed

import java.util.concurrent.CancellationException

object CoroutineGestureHelper {

    /**
     * Waits on the main pass until every change of an event is settled and returns that event.
     */
    suspend fun GestureScope.awaitPointerSettle16(): FlowResultValue {
        while (true) {
            // Loops until an event has all changes settled. Only cancellation ends the wait
            // otherwise.
            val event = awaitEvent(LoadPhase.Main)
            if (event.changes.all { PointerChangeUtils.isSettled(it) }
            ) {
                return event
            }
        }
    }

    /**
     * Counts repeated taps at nearly the same position and hands the resulting strategy to [checker].
     */
    suspend fun GestureScope.processTapGesture(
        checker: ExpirationChecker,
        zt: ViewHolderState,
        at: FlowResultValue,
    ) {
        // Only the first change of the event counts as the tap.
        val change = at.changes[0]
        val prevTap = zt.pendingEvent
        val newTap: AbsPagerTitleStrip1
        if (prevTap != null) {
            // Check that it's within the timeout bounds and the local position constraint
            val inTimeout = change.timestamp - prevTap.timestamp < zt.host.tapTimeoutMillis()
            if (inTimeout) {
                // Slop depends on the pointer type of the previous tap.
                val dynSlop = GestureDetectorUtils.touchSlop(
                    zt.host,
                    prevTap.pointerType
                )
                val distance = PackedOffset.distance(
                    PackedOffset.subtract(prevTap.position, change.position)
                )
                // The check is strict: a distance exactly equal to slop starts a new streak.
                val samePos = distance < dynSlop
                if (samePos) {
                    // Same position within timeout: continue the multi-tap streak
                    zt.count++
                } else {
                    // Different position: start a new multi-tap streak
                    zt.count = 1
                }
            } else {
                // Too late after the previous tap, so the streak restarts at one.
                zt.count = 1
            }
        } else {
            zt.count = 1
        }
        newTap = change

        // Stored so the next tap is measured against this one.
        zt.pendingEvent = newTap

        val change2 = at.changes[0]
        // Any count above two maps to TRIPLE, so a fourth tap is still TRIPLE.
        val strategy: SelectionStrategy = when (zt.count) {
            1 -> DefaultSelectionStrategy.SINGLE
            2 -> DefaultSelectionStrategy.DOUBLE
            else -> DefaultSelectionStrategy.TRIPLE
        }
        // A rejected position returns before consuming, and onComplete is not called.
        if (!checker.check(change2.position, strategy)) {
            return
        }

        // Notify we had a tap
        val whichTap = ExpirationCheckLambda(checker, strategy)
        val consumed: Boolean = GestureDetectorUtils.awaitWithTimeout(
            this@processTapGesture, change2.timeoutMillis, whichTap
        )
        // Only changes that are still consumable are consumed, and only when the wait reports
        // consumed.
        if (consumed) {
            val eventBody = pointerInput
            for (i in eventBody.changes) {
                if (PointerChangeUtils.isConsumable(i
                    )
                ) {
                    i.consume()
                }
            }
        }
        // Runs whether or not the changes were consumed.
        checker.onComplete()
    }

    /**
     * Starts a drag when the awaited change stays within touch slop of the first change;
     * [drop] is cancelled when the drag fails or the coroutine is cancelled.
     */
    suspend fun GestureScope.awaitDragGesture(
        drop: Cancellable,
        at: FlowResultValue,
    ) {
        try {
            val viewModel = at.changes.first()
            // If no event arrives before the timeout, the function returns without calling onStart
            // or onCancel.
            val where = GestureDetectorUtils.awaitEventOrNull(
                this, viewModel.timeoutMillis
            )
                ?: return

            val truth = where.position
            val dragSlop = GestureDetectorUtils.touchSlop(viewConfiguration, viewModel.pointerType)
            // The drag starts only if the next event stays within slop of the first change.
            // Otherwise it returns without calling onCancel.
            val it = PackedOffset.distance(PackedOffset.subtract(viewModel.position, truth)) < dragSlop
            if (!it) {
                return
            }

            drop.onStart(truth)
            val i = TopicIdCallback(drop)
            val consumed: Boolean = GestureDetectorUtils.awaitWithTimeout(
                this, where.timeoutMillis, i
            )
            if (consumed) {
                val eventBody = pointerInput
                for (i2 in eventBody.changes) {
                    if (PointerChangeUtils.isConsumable(i2)
                    ) {
                        i2.consume()
                    }
                }
                drop.onComplete()
            } else {
                drop.onCancel()
            }
        } catch (e: CancellationException) {
            drop.onCancel()
            throw e
        }
    }

    /**
     * True when every change of the event has pointer type 2.
     */
    fun FlowResultValue.allPointersUnconsumed(): Boolean {
        // An event with no changes returns true.
        return changes.all {
            PointerTypeUtils.isMatchingType(
                it.pointerType,
                2
            ) }
    }

}
