package unnamed

import kotlinx.coroutines.CoroutineScope

// Builds a coroutine body that runs [block] on a collector bound to [flow] and the launching scope's context.
fun <T> collectFlow(
  flow: MutableState3<T>,
  block: suspend CollectorScope<T>.() -> Unit
): suspend CoroutineScope.() -> Unit = {
  block(ScopedFlowCollector(flow, coroutineContext))
}
