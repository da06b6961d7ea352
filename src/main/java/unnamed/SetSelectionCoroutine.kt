/*
 * Stores the selected meeting id and person email in the view model. It then hands saveJobHolder a
 * supplier, a callback that saves the personal note for that meeting and person, and the view
 * model's scope to launch.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope

internal class SetSelectionCoroutine(private val viewModel: MeetingNoteViewModel, private val id: String, private val email: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.meetingId.value = id
        viewModel.personId.value = email
        val supplier = FragmentViewModelSupplier(viewModel, 1)
        val saveNote = SelectionLoadCoroutine(viewModel, id, email)
        val viewModelScope = viewModel.viewModelScope
        viewModel.saveJobHolder.launch(supplier, saveNote, viewModelScope)
    }
}
