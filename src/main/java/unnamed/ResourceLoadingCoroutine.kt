package unnamed

class ResourceLoadingCoroutine(
    private val repository: SingleFlightLock,
    private val request: UiState.Error,
    private val fallbackTitle: String,
    private val loadingState: MutableState2<Boolean>,
    private val uiHolder: DiscoverViewModel2
) {
    suspend fun invoke() {
        // Shows the error message, or the fallback title when it is null, then resets state.
        repository.show(request.message ?: fallbackTitle)
        loadingState.value = false
        uiHolder.channelsUiState.value = UiState.None
    }
}
