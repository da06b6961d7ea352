/*
 * Continuation object for a suspend call on an ImageDecoderFetcher: it keeps an owner, a drawable
 * and the last result between suspensions, and on resume passes itself back to
 * host.applyAnimationOptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.drawable.Drawable
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeSuspendStateMachine(
    val host: ImageDecoderFetcher,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var owner: ImageDecoderFetcher? = null

    var drawable: Drawable? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit of label marks this entry as a resumption rather than a first call.
        this.label = this.label or Int.MIN_VALUE
        val result2 = this.host.applyAnimationOptions(null, this)
        return result2
    }
}
