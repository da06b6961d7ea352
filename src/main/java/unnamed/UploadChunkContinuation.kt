/*
 * Continuation frame for ObservationAttachmentUploadWorker.uploadAttachment. On resumption it
 * stores the result and enters uploadAttachment again with 0, null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentUploadWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UploadChunkContinuation(val worker: ObservationAttachmentUploadWorker, completion: ContinuationImpl) : ContinuationImpl(completion) {

    /**
     * These fields and savedLong are slots that the frame carries across a suspension.
     */
    var savedWorker: ObservationAttachmentUploadWorker? = null
    var savedAttachments: ObservationAttachments? = null
    var savedLong: Long = 0
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        return this.worker.uploadAttachment(0L, null, this)
    }
}
