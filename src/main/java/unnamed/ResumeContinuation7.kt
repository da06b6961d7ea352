/*
 * Keeps the state of SearchViewModel.loadLevelFilter across a suspension. On resume it stores the
 * result, sets the top bit of label, and calls loadLevelFilter again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation7(private val owner: SearchViewModel, impl: Continuation<Any?>?) :
    ContinuationImpl(impl) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.loadLevelFilter(this)
    }
}
