package unnamed

import kotlin.experimental.ExperimentalTypeInference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

// Shared marker object
@JvmField
val MARKER: Any = Any()

/**
 * When upstream emits a new value, the transform still running for the previous value is
 * cancelled. Only the latest value's output continues downstream.
 */
@OptIn(ExperimentalTypeInference::class)
fun <T, R> Flow<T>.collectLatestTransform(
    @BuilderInference transform: suspend FlowCollector<R>.(value: T) -> Unit
): Flow<R> = simpleChannelFlow {
    val innerFlow = this@collectLatestTransform
    // Forwards the values emitted by the transform to the producer
    val wrappedCollector = ChannelFlowCollector<R>(this)
    innerFlow.collectLatest { value ->
        wrappedCollector.transform(value)
    }
}
