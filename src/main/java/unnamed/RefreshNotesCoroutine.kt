/*
 * Refreshes an observation's note list: it posts true to refreshEvents and sets Loading, awaits
 * the repository, then posts false and sets loadingState to an error carrying the exception, or to
 * Success(0).
 */
package unnamed

suspend fun ObservationNoteListViewModel.refreshNotes(observationId: Long, type: Int) {
    this.refreshEvents.postValue(true)
    this.loadingState.value = ApiLoadResult.Loading

    when (val result =
        this.observationNoteRepository.refreshObservationNoteList(observationId, type)) {
        is ApiLoadResult.ApiResultError -> {
            this.refreshEvents.postValue(false)
            this.loadingState.value = ApiLoadResult.ApiResultError(result.exception, null)
        }
        is ApiLoadResult.Success<*> -> {
            this.refreshEvents.postValue(false)
            this.loadingState.value = ApiLoadResult.Success(0)
        }
        // A Loading result leaves both states as they were set above.
        ApiLoadResult.Loading -> Unit
    }
}
