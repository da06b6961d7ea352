package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * When the job is done, the scope that was made for it is cancelled.
 */
class ScopeCompletionHandler(
    private val kind: Int,
    private val scopeRef: Ref.ObjectRef<CoroutineScope>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        scopeRef.element?.cancel()
    }
}
