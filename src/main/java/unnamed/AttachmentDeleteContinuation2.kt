/*
 * Keeps the state of a suspended delete call on ObservationAttachmentDeleteWorker. On resume it
 * stores the raw result and calls resetAndDeleteAttachment again with null and itself, so the call
 * continues from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentDeleteWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for a suspending delete call of the worker

class AttachmentDeleteContinuation2(
    val owner: ObservationAttachmentDeleteWorker,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var worker: ObservationAttachmentDeleteWorker? = null
    var attachments: ObservationAttachments? = null

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE sets the sign bit and keeps the low bits of label.
        label = label or Int.MIN_VALUE
        return owner.resetAndDeleteAttachment(null, this)
    }

}
