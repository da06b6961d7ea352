/*
 * Continuation for the paging source's load. It holds saved locals and a label between
 * suspensions; on resumption it stores the result, sets the top bit of resultFlags and re-enters
 * load with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RepositoryStateContinuation(private val repository: ProviderRecommendationsPagingSource, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var holder: ProviderRecommendationsPagingSource? = null
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var label: Int = 0
    var result: Any? = null
    var resultFlags: Int = 0
    override fun invokeSuspend(output: Result<Any?>): Any? {
        result = output
        resultFlags = resultFlags or Int.MIN_VALUE
        return repository.load(null, this)
    }
}
