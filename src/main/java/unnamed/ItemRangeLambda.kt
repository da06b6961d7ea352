/*
 * Given a frame clock, it enters and leaves a non-observable snapshot, then schedules prefetch for
 * two consecutive rows starting at rowIndex.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ItemRangeLambda(
    val dragState: DragState,
    val rowIndex: Int
) : Lambda<Unit>(1), Function1<FrameClock, Unit> {

    override fun invoke(frameClock: FrameClock) {
        val scrollController = dragState.scrollController
        // Switches to a non-observable snapshot and restores the previous one right away
        val snapshot = StateSnapshot.currentThreadSnapshot()
        val readObserver = snapshot?.readObserver()
        StateSnapshot.restoreNonObservable(snapshot, StateSnapshot.makeCurrentNonObservable(snapshot), readObserver)
        // Covers offsets 0 and 1. For example, rowIndex 5 prefetches rows 5 and 6.
        for (offset in 0 until 2) {
            frameClock.schedulePrefetch(rowIndex + offset)
        }
    }
}
