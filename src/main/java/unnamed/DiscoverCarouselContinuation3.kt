/*
 * Continuation object for the suspending DiscoverViewModel.fetchCustomProvider. It holds the
 * carousel, the owner, the state fields and the resumed result, and when it resumes it calls that
 * function again with itself as the continuation.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DiscoverCarouselContinuation3(
    private val target: DiscoverViewModel,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    var owner: DiscoverViewModel? = null
    var carousel: DiscoverCarousel? = null
    var stateFlags: Int = 0

    var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption rather than a fresh call, so the
        // function continues from its saved state and reads result.
        stateFlags = stateFlags or Integer.MIN_VALUE
        return target.fetchCustomProvider(null, null, this)
    }
}
