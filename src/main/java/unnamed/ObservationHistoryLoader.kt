package unnamed

/**
 * Loads observation history from the repository and publishes the loading, error or
 * success state to [ObservationHistoryViewModel.state].
 *
 * @param viewModel      the host ViewModel holding the repository and the state flow
 * @param observationId  ID of the observation whose history is loaded
 * @param pageSize       passed on to the repository together with the ID
 */
class ObservationHistoryLoader(
    private val viewModel: ObservationHistoryViewModel,
    private val observationId: Long,
    private val pageSize: Int
) {
    suspend fun load() {
        // Loading is published before the suspending call, so observers see it while the call
        // runs.
        viewModel.state.value = ApiLoadResult.Loading
        // Any other result type leaves the state at Loading.
        when (val apiResult = viewModel.repository.getObservationHistory(observationId, pageSize)) {
            is ApiLoadResult.ApiResultError -> {
                // The repository's error is passed on, with null as the second argument.
                viewModel.state.value = ApiLoadResult.ApiResultError(apiResult.exception, null)
            }
            is ApiLoadResult.Success -> {
                viewModel.state.value = ApiLoadResult.Success(0)
            }
            else -> {}
        }
    }
}
