/*
 * Holds the resume state of a suspended DiscoverViewModel.fetchFeaturedProviders call; on resume
 * it stores the result and calls that method again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DiscoverCarouselContinuation4(val host: DiscoverViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var presenter: DiscoverViewModel? = null
    var carousel: DiscoverCarousel? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits, so a label of 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return host.fetchFeaturedProviders(null, this)
    }
}
