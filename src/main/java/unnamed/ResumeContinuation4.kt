/*
 * Continuation frame for IltSessionPagingSource.load. It holds an int slot, the last result and
 * the label. On resumption it stores the result and enters load again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation4(val owner: IltSessionPagingSource, completion: ContinuationImpl) : ContinuationImpl(completion) {

    var savedInt = 0
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.load(null, this)
    }
}
