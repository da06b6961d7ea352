package unnamed

suspend fun ObservationNoteViewModel2.refreshNotes(observationId: Long, type: Int) {
    // Loading is signalled before the repository call. Both the Error and Success branches post
    // false to refreshEvents.
    this.refreshEvents.postValue(true)
    this.loadingState.value = ApiResult.Loading

    when (val result =
        this.observationNoteRepository.refreshObservationNoteList(observationId, type)) {
        is ApiResult.Error -> {
            this.refreshEvents.postValue(false)
            this.loadingState.value = ApiResult.Error(result.error, null)
        }
        is ApiResult.Success<*> -> {
            this.refreshEvents.postValue(false)
            this.loadingState.value = ApiResult.Success(0)
        }
    }
}
