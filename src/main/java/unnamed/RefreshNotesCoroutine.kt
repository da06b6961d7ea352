package unnamed

suspend fun ObservationNoteViewModel2.refreshNotes(observationId: Long, type: Int) {
    // Loading is signalled before the repository call. Both the Error and Success branches post
    // false to refreshEvents.
    this.refreshEvents.postValue(true)
    this.loadingState.value = ApiResult3.Loading

    when (val result =
        this.observationNoteRepository.refreshObservationNoteList(observationId, type)) {
        is ApiResult3.ApiResultError -> {
            this.refreshEvents.postValue(false)
            this.loadingState.value = ApiResult3.ApiResultError(result.exception, null)
        }
        is ApiResult3.Success<*> -> {
            this.refreshEvents.postValue(false)
            this.loadingState.value = ApiResult3.Success(0)
        }
        ApiResult3.Loading -> Unit
    }
}
