/*
 * Acts as a two-argument suspend lambda that takes a Resource and passes it, together with the
 * captured owner and carousel, to DiscoverViewModel.onCarouselResult. It completes in a single
 * step and never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class CarouselSelectionCoroutine(val owner: DiscoverViewModel, val carousel: DiscoverCarousel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Resource, Continuation<Unit>, Any?> {
    var item: Any? = null

    /**
     * A fresh instance is made for each call, carrying the same owner and carousel and storing the
     * incoming value in item.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val uu = CarouselSelectionCoroutine(owner, carousel, completion as Continuation<Any?>)
        uu.item = value
        return uu as Continuation<Unit>
    }

    override fun invoke(p1: Resource, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CarouselSelectionCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // item holds the value given to create; the !! on the next line throws
        // NullPointerException when that value was null.
        val it = this.item as Resource?
        DiscoverViewModel.onCarouselResult(this.owner, this.carousel, it!!)
        return Unit
    }
}
