/*
 * Holds the fragment together with the result and label fields for the suspending openAttachment,
 * and invokeSuspend re-enters that function with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteDetailFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of the suspending [ObservationNoteDetailFragment.openAttachment] call.
 */
class ObservationNoteDetailContinuation(
    val outerFragment: ObservationNoteDetailFragment,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var detailFragment: ObservationNoteDetailFragment? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit of label is set before re-entering, and its lower bits are left unchanged.
        this.label = this.label or Int.MIN_VALUE
        return ObservationNoteDetailFragment.openAttachment(outerFragment, this)
    }
}
