package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Extension function to collect the values produced by a block in a coroutine scope.
// Each value is handled in a job launched in the given coroutine scope; a newer value cancels the previous job.
suspend fun <T> CoroutineScope.collectFlow(
    block: () -> T, collectBlock: suspend (T) -> Unit
) {
    // Initialize a Ref object to hold a reference to the job that handles the latest value
    val ref = Ref.ObjectRef<Job?>()

    // Convert the block into a flow
    val flow = observeAsFlow(block)

    // Start collecting the flow by using the custom FlowCollector
    flow.collect(
        JobLaunchingCollector(ref, this, collectBlock)
    )
}
