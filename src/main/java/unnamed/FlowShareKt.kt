/*
 * Builds a shared flow for a view-model scope. The source is wrapped in a scoped transform, a
 * reducing flow and a mapping step. Start and completion hooks are attached before the flow is
 * shared.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/** Transforms and reduces this flow, then shares it in [scope], starting lazily and replaying the latest value. */
@Suppress("UNCHECKED_CAST")
public fun <T> Flow<T>.shareLazily(scope: ViewModelCoroutineScope): SharedFlow<T> {
  val transformed = FlowOperators.transform(this, ScopedTransform(null, scope))
  val operation = ReduceOperation(3, null)
  val reduced = flow(ReducingFlowBlock(transformed, operation, null) as suspend FlowCollector<T>.() -> Unit)
  // shareIn collects this chain once for all subscribers, so the start and completion hooks run
  // once per sharing, not once per subscriber. With Lazily, collection continues until the scope
  // is cancelled.
  return MappedFlow(reduced)
    .onStart(StartAction(2, null) as suspend FlowCollector<T>.() -> Unit)
    .onCompletion(CompletionAction(3, null) as suspend FlowCollector<T>.(Throwable?) -> Unit)
    .shareIn(scope, SharingStarted.Lazily, 1)
}
