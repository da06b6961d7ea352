/*
 * Holds the resume state for a suspending updateNoteStatus call on SaveObservationNoteWorker. When
 * resumed, it stores the result, marks the label, and calls updateNoteStatus again, passing itself
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.observationChecklist.observationNotes.utils.SaveObservationNoteWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveNoteContinuation3(
    val worker: SaveObservationNoteWorker,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var saveWorker: SaveObservationNoteWorker? = null
    var saveStatus: NoteSaveStatus? = null

    // Holds the raw value the coroutine was resumed with
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as resumed rather than newly created.
        this.label = this.label or Int.MIN_VALUE
        return worker.updateNoteStatus(null, null, this)
    }
}
