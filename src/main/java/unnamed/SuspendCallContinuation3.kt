/*
 * Holds the state of a suspending ListHelper step across suspension in its fields. On resumption,
 * invokeSuspend stores the result and sets the sign bit of label. It then calls runStep again with
 * this object as its continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation3(
    val owner: ListHelper,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var label: Int = 0

    var clazz: ListHelper? = null

    var getObjectMethod: AsyncDiffer? = null

    var getResult: WorkQueue.Entry? = null

    var result: Any? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj
        label = label or Int.MIN_VALUE
        return owner.runStep(null, this)
    }
}
