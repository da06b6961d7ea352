/*
 * Handles selection of an [ObservationNote] in a list hosted by the given fragment. It logs the
 * note's text, copies the note into a [NoteDetail] and navigates to the more-options destination
 * with it.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import timber.log.Timber

import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

/**
 * Action for selection of [ObservationNote] within [ObservationNoteListFragment] to open
 * the [ActionObservationListToMoreOptions]
 */
class ObservationNoteSelectHandler(private val viewModel: ObservationNoteListFragment) :
    (ObservationNote, Int) -> Unit {
    override fun invoke(item: ObservationNote, position: Int) {
        Timber.v(" ObservationNoteItemListFragment -> (${item.text}) ")

        // Passed along with the details so the next screen knows whether any competency is linked;
        // an empty list gives false.
        val hasLinkedCompetencies = item.linkedCompetencies.isNotEmpty()

        // Send current data to next fragment
        val noteDetails = NoteDetail(
            item.id, item.noteIdLong, item.observation.target.id, item.isVisible,
            item.isVisibleByEmployee, item.date, item.text, item.author?.name ?: "",
            item.linkedCompetencies, item.actions, item.noteSaveStatus,
            item.fileName, item.attachmentUrl, item.attachmentPath
        )
        // The fragment's own NavController is used, so the fragment must be attached to a
        // navigation host when this runs. The detail carries an empty author name when the note
        // has no author.
        viewModel.findNavController().navigate(
            ActionObservationListToMoreOptions(noteDetails, hasLinkedCompetencies)
        )
    }
}
