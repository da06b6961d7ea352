/*
 * Holds the suspended state of CheckInsViewModel.archiveCheckIns; each resume stores the result,
 * sets the top bit of label and re-enters archiveCheckIns with a null Boolean and this
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.Result

class ArchiveCheckInsContinuation(val owner: CheckInsViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var step: CheckInsState? = null
    var cache: CheckInsViewModel? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.archiveCheckIns(null as Boolean?, this)
    }

}
