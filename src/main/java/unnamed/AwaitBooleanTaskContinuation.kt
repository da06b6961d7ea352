/*
 * Resume state for MainActivityViewModel.awaitBooleanTask: each invokeSuspend stores the result
 * and calls awaitBooleanTask again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class AwaitBooleanTaskContinuation(
    val owner: MainActivityViewModel,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var refHolder: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var resumeLabel: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set on resumeLabel before re-entry, and its lower bits are left as they
        // were.
        this.resumeLabel = this.resumeLabel or Integer.MIN_VALUE
        return MainActivityViewModel.awaitBooleanTask(owner, null, this)
    }
}
