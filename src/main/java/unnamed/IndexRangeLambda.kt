/*
 * Prefetches items loadingIndex and loadingIndex + 1 while snapshot read observation is suspended,
 * so the prefetch is not recorded as a state read; finally restores the observer even when
 * prefetch throws.
 */
package unnamed

class IndexRangeLambda(private val rangeHolder: ListStateHolder, private val loadingIndex: Int) :
    Function1<FrameClock, Unit> {
    override fun invoke(p1: FrameClock) {
        val snapshot = StateSnapshot.current()
        val readObserver = snapshot?.readObserver
        val suspended = StateSnapshot.suspendObservation(snapshot)
        try {
            for (offset in 0 until 2) {
                p1.prefetch(loadingIndex + offset)
            }
        } finally {
            StateSnapshot.restoreObservation(snapshot, suspended, readObserver)
        }
    }
}
