/*
 * Continuation frame for the worker's suspending uploadNoteAttachment. savedWorker, savedNote and
 * savedValue hold that function's locals while it is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.observationChecklist.observationNotes.utils.NoteAttachmentUploadWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NoteAttachmentUploadContinuation(
    @JvmField val worker: NoteAttachmentUploadWorker,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField
    var savedWorker: NoteAttachmentUploadWorker? = null

    @JvmField
    var savedNote: ObservationNote? = null

    @JvmField
    var savedValue: Long = 0L

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * On resume it stores the result value, sets the sign bit of label and calls
     * uploadNoteAttachment again with this frame as its continuation, so the function can tell a
     * resumed call from a fresh one.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return worker.uploadNoteAttachment(0L, null, this)
    }
}
