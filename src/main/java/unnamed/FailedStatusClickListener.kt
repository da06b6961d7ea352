package unnamed

import android.view.View
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

/** A note row's failed-sync mark: hands the note to the notes tab's error callback (kind 0, the one its adapter uses). */
class FailedStatusClickListener(
    private val kind: Int,
    private val callback: (ObservationNote) -> Unit,
    private val note: ObservationNote
) : View.OnClickListener {
    override fun onClick(view: View?) = callback(note)
}
