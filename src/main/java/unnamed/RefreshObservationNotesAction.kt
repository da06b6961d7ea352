/*
 * Refreshes the notes of the view model's current observation, posting loading true and then false
 * around the repository calls, and finally a close event.
 */
package unnamed

internal class RefreshObservationNotesAction(
    private val viewModel: ObservationNoteViewModel3
) {
    suspend operator fun invoke() {
        viewModel.loading.postValue(true)
        val observationId = viewModel.observationIdState.value
        val observationResponse = viewModel.observationNoteRepository.getObservation(observationId)
        // If no observation comes back, the note list is left as is, but loading still ends and
        // the close event still posts.
        observationResponse?.let {
            viewModel.observationNoteRepository.refreshObservationNoteList(
                it.id,
                it.observationId
            )
        }
        viewModel.loading.postValue(false)
        viewModel.errorEvent.postValue(Pair("close_event_attached_note", ""))
    }
}
