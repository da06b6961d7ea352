/*
 * Suspending callback that saves the given text as the personal note for the captured meeting id
 * and email.
 */
package unnamed

internal class SelectionLoadCoroutine(private val viewModel: MeetingNoteViewModel, private val id: String, private val email: String) : suspend (String) -> Unit {
    override suspend fun invoke(note: String) {
        viewModel.savePersonalNote(id, email, note)
    }
}
