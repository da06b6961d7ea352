/*
 * Wraps work in CallbackHost futures: one run through this JobExecutor under a debug tag, one
 * launched as a coroutine.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart

fun JobExecutor.traceFuture(debugTag: String, block: Function0<*>): CallbackHost.Future = CallbackHost.getFuture(ExecutorResolver(this, debugTag, block))

/**
 * CoroutineStart.DEFAULT schedules the coroutine at once rather than lazily.
 */
fun launchFuture(context: CoroutineContext, function: Function2<*, *, *>): CallbackHost.Future = CallbackHost.getFuture(CoroutineLauncher2(context, CoroutineStart.DEFAULT, function))
