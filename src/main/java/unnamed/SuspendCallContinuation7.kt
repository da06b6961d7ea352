/*
 * Holds the state of a suspended AnimationRunner.runAnimation call between resumptions: its fields
 * keep that call's values, and label keeps its step. On resume, invokeSuspend stores the outcome,
 * sets the sign bit of label, and calls runAnimation again with only this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendCallContinuation7<T : Any, V : Ne>(continuation : Continuation<Any?>?) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)
    var label : Int = 0
    var graphQlQuery: AnimationTarget<T, V>? = null
    var block: Function1<*, *>? = null
    var callback: AnimationSpec4<T, V>? = null
    var resultRef: Ref.ObjectRef<Any>? = null


    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome
        label = label or Int.MIN_VALUE
        return AnimationRunner.runAnimation<T, V>(null, null, 0, null,this)
    }
}
