/*
 * Holds the suspended state of SaveObservationNoteWorker.syncAddNote between suspension points and
 * re-enters that method when resumed.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.observationChecklist.observationNotes.utils.SaveObservationNoteWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveNoteContinuation2(val owner: SaveObservationNoteWorker, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var label: Int = 0

    var result: Any? = null

    var worker: SaveObservationNoteWorker? = null

    var note: ObservationNote? = null

    /**
     * Stores the resumed value and sets the top bit of label, making it negative while keeping the
     * lower bits. It then re-enters syncAddNote with this object and a null first argument; worker
     * and note keep their values across the suspension.
     */
    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        label = label or Integer.MIN_VALUE
        return owner.syncAddNote(null, this)
    }
}
