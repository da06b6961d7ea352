/*
 * A no-argument callable that, when invoked, deletes the given note through the owning fragment's
 * view model, in that view model's coroutine scope, passing the fragment's observation IDs along.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail

import kotlinx.coroutines.launch

class LaunchNoteAction(
    private val owner: ObservationNoteListFragment,
    private val noteDetail: NoteDetail?
) : () -> Unit {
    override fun invoke() {
        val vm = owner.viewModel
        val tabObId = owner.observationObId
        val checklistApiId = owner.observationApiId
        // noteDetail must be non-null by invoke time.
        val obId = noteDetail!!.obId
        val noteId = noteDetail.noteId
        vm.viewModelScope.launch {
            vm.deleteNote(
                tabObId,
                checklistApiId,
                obId,
                noteId
            )
        }
    }
}
