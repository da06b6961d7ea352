/*
 * Holds the suspended state of SynchronizedIndexedList.process. invokeSuspend stores the incoming
 * result, sets the sign bit of state, then calls process again with a null first argument and
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.IndexedValue
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class MutexLockContinuation6(
    val list: SynchronizedIndexedList<Any?>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var reference: SynchronizedIndexedList<*>? = null
    var apiURL: IndexedValue<*>? = null
    var result: Any? = null
    var state: Int = 0
    var metadata: Mutex? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return list.process(null, this)
    }
}
