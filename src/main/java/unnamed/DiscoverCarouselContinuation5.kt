/*
 * Resumes DiscoverViewModel.fetchTrendingCards after a suspension: it keeps the view model,
 * carousel and step label between calls, stores the incoming result and calls the function again
 * with itself and a null first argument.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [DiscoverViewModel.fetchTrendingCards], holding its saved state between suspensions.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class DiscoverCarouselContinuation5(
    private val vm: DiscoverViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var savedViewModel: DiscoverViewModel? = null
    var savedCarousel: DiscoverCarousel? = null
    var _result: Any? = null
    var label: Int = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        this._result = result
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the step number in the low bits.
        this.label = this.label or Integer.MIN_VALUE
        return vm.fetchTrendingCards(null, this)
    }
}
