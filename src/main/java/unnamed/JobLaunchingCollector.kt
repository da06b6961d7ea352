package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

// A custom implementation of the FlowCollector interface that launches a job for each emitted value.
// The job is canceled and replaced on each new emission.
class JobLaunchingCollector<T>(
    val ref: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val collectBlock: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Check if there is an existing job and cancel it
        ref.element?.let {
            it.cancel(CollectCancellationException()) // Cancel the current job
            // Waiting for the old job to finish means two collectBlock runs never overlap.
            it.join() // Wait for the cancellation to complete before starting a new one
        }

        // Launch a new coroutine to handle the emitted value
        ref.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            collectBlock(value) // Execute the provided collect block
            // Once any block finishes without being replaced, the whole scope is cancelled, which
            // also ends collection of further values.
            scope.cancel(CollectCancellationException()) // Cancel the collecting scope when the block is done
        }
    }
}
