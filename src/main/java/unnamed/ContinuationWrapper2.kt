/*
 * Continuation that, when resumed, stores the result, sets the label's top bit and re-enters the
 * owner's process with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationWrapper2(val owner: DataLoader.Collector, impl: ContinuationImpl) :
    ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.process(null, this)
    }
}
