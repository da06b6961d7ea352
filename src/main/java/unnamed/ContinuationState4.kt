/*
 * Keeps the suspended state of OnlineContentLauncher.loadContent between resumptions: a label, the
 * last result, and slots for a launcher and two Deferred values. Each resume stores the result and
 * calls loadContent again with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Deferred

class ContinuationState4(
    private val owner: OnlineContentLauncher,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    var `L$0`: OnlineContentLauncher? = null
    var `L$1`: Deferred<*>? = null
    var `L$2`: Deferred<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the state machine as being resumed
        label = label or Int.MIN_VALUE
        return owner.loadContent(this)
    }
}
