/*
 * Holds the suspended state of LXPDetailFragment.observeCardState; each resume records the result,
 * sets the top bit of label and re-enters observeCardState with this continuation.
 */
package unnamed

import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LxpDetailContinuation(private val fragment: LXPDetailFragment, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return LXPDetailFragment.observeCardState(fragment, this)
    }

}
