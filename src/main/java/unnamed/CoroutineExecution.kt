package unnamed

import kotlinx.coroutines.currentCoroutineContext

suspend fun <T> executeInContext(block: suspend () -> T): T {
    val coroutineContext = currentCoroutineContext()
    // A provider placed in the coroutine context wins over one derived from the context.
    val dispatcherProvider = coroutineContext[CoroutineContextElement.Key]

    return if (dispatcherProvider == null) {
        // No provider in the context: use the one derived from the context itself
        DispatcherProvider.forContext(coroutineContext).execute(block)
    } else {
        // Hand a wrapping block to the provider found in the context
        dispatcherProvider.execute { block() }
    }
}
