/*
 * A continuation that holds the suspended locals of host.loadAndSet. On resume it stores the
 * result, sets the top bit of labelBits and calls loadAndSet again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateMachine(val host: CoroutineLiveData<Any?>, impl: ContinuationImpl) : ContinuationImpl(impl) {
    var owner: CoroutineLiveData<*>? = null
    var state: LiveData<*>? = null
    var result: Result<Any?>? = null
    var labelBits = 0
    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        labelBits = labelBits or Integer.MIN_VALUE
        return host.loadAndSet(null, this)
    }
}
