/*
 * Holds the state that RemoteFileChecker.awaitWithTimeout keeps while it is suspended: its label,
 * the last result, the CompletableDeferred it awaits and a boolean flag held by reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

/**
 * Suspension state of [RemoteFileChecker.awaitWithTimeout].
 */
class DeferredAwaitContinuation(
    @JvmField val fileChecker: RemoteFileChecker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField var deferred: CompletableDeferred<*>? = null
    @JvmField var condition: Ref.BooleanRef? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw result object, as the resumed function reads it
        this.result = result.value
        this.label = label or Integer.MIN_VALUE
        // Only fileChecker and this object carry information back in; the other arguments are
        // fixed, so awaitWithTimeout reads its values from the saved fields.
        return RemoteFileChecker.awaitWithTimeout(fileChecker, null, 0L, 0, this)
    }
}
