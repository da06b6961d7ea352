/*
 * Rebinds a view each time the model flow emits, but only while the lifecycle owner is at least
 * STARTED. The emitted Int is ignored. Each emission either calls bindView with the reference's
 * resId, 0 and payload, or clears the reference when get() returns null.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleFlowCollectorJob(
    private val lifecycleOwner: LifecycleOwner,
    private val modelUpdates: Flow<Int>,
    private val viewCollectionState: ViewCollectionState,
) {
    /**
     * Collects [modelUpdates] only when the lifecycle is at least [Lifecycle.State.STARTED].
     */
    suspend fun collectWhileStarted() {
        // repeatOnLifecycle cancels the block when the state drops below STARTED and runs it again
        // on return. It suspends the caller until the lifecycle is destroyed.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            modelUpdates.collect(ViewUpdateCollector(viewCollectionState))
        }
    }

    private class ViewUpdateCollector(
        private val viewCollectionState: ViewCollectionState,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            viewCollectionState.reference
                .get()
                ?.apply {
                    bindView(
                        viewCollectionState.reference.resId,
                        0,
                        viewCollectionState.reference.payload
                    )
                }
                ?: viewCollectionState.reference.clear()
        }
    }
}
