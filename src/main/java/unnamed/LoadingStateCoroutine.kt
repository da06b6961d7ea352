package unnamed

class LoadingStateCoroutine(
    val source: SingleFlightLock,
    val request: UiState.Error,
    val fallbackTitle: String,
    val loadingState: MutableValue<Boolean>,
    val uiState: DiscoverViewModel2
) {
    suspend fun run() {
        // A null error message falls back to fallbackTitle before loading and users state are
        // reset.
        val title = request.message ?: fallbackTitle
        source.show(title)
        loadingState.value = false
        uiState._usersUiState.value = UiState.None
    }
}
