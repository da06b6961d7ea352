/*
 * Continuation that, on resume, stores the result, sets the top bit of flags and calls owner.fetch
 * again, passing itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class PassThroughContinuation(val owner: GoalTypeFetcher, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    var result: Any? = null
    var label = 0
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE sets only bit 31, leaving the lower flag bits intact.
        this.flags = flags or Int.MIN_VALUE
        return owner.fetch(null, this)
    }
}
