/*
 * Holds the suspended state of SaveObservationAttachmentWorker.saveAttachments between
 * suspensions. On resumption invokeSuspend records the result and sets the sign bit of
 * suspendResult. It then calls saveAttachments again with null, 0, null and 0L and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zalnovik.learning.observationChecklist.observationAttachments.SaveObservationAttachmentWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveAttachmentsContinuation(
    val worker: SaveObservationAttachmentWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var suspendResult: Int = 0
    var state: SaveObservationAttachmentWorker? = null
    var thisObject: List<*>? = null
    var context: String? = null
    var apiItem: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.suspendResult = this.suspendResult or Int.MIN_VALUE
        return worker.saveAttachments(null, 0, null, 0L, this)
    }
}
