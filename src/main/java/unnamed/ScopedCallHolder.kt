/*
 * Ties a view and host to an outside coroutine scope and reuses that scope's context as its own.
 * runScoped builds an ExclusiveJobRunner from the sink, this holder and the shared pending
 * reference, and runs it inside a child coroutine scope.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ScopedCallHolder(private val view: View, val host: ViewHost, private val scope: CoroutineScope) : InterceptorsRegistry,
    CoroutineScope {

    val pending = AtomicReference<Any>(null)

    override fun getView() = view

    override suspend fun runScoped(sink: InterceptorSink): Nothing {
        coroutineScope(
            ExclusiveJobRunner(
                ScopedFlowLambda(sink, this@ScopedCallHolder),
                pending,
                ScopedSessionLambda(this@ScopedCallHolder, null),
                null
            )
        )
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
