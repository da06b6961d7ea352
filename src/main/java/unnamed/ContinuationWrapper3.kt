/*
 * Continuation for CheckInDetailViewModel.archiveCheckIns that keeps the resume result and a state
 * label, then calls that method again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationWrapper3(val outer: CheckInDetailViewModel, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {

    var data: Any? = null
    var label = 0
    var target: CheckInDetailViewModel? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        data = result
        label = label or Int.MIN_VALUE
        return outer.archiveCheckIns(null, this)
    }
}
