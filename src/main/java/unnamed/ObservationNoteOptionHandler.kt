/*
 * Maps a chosen observation note option, keyed by its string resource id, to a name and sends it
 * with the note detail as a fragment result, then always dismisses the sheet.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationNote.MoreObservationNoteOptions
import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteMoreOptionsBottomSheetFragment

class ObservationNoteOptionHandler(val fragment: ObservationNoteMoreOptionsBottomSheetFragment) :
    OptionSelectionListener<MoreObservationNoteOptions> {
    override fun onOptionSelected(data: MoreObservationNoteOptions) {
        val option = data
        // Unknown resource ids are sent as an empty name.
        val optionName = when (option.itemStringResourceId) {
            R.string.delete_action -> "delete_note"
            R.string.attach_competency_option -> "attach_competency"
            R.string.note_details_option -> "note_details"
            else -> ""
        }
        val argument = Bundle()
        argument.putString("key_selected_more_option", optionName)
        val observationNote = fragment.navArgs.noteDetail
        // The whole note detail parcelable is stored, not only an id.
        argument.putParcelable("key_selected_more_option_note_id", observationNote)
        fragment.activity?.supportFragmentManager?.setFragmentResult("key_select_more_options", argument)
        fragment.dismiss()
    }
}
