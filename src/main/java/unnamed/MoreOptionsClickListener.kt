package unnamed

import android.view.View
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

/** A note row's options icon: hands the note and its position to the notes tab (ObservationNoteSelectHandler). */
class MoreOptionsClickListener(
    private val callback: (ObservationNote, Int) -> Unit,
    private val note: ObservationNote,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) = callback(note, position)
}
