package unnamed

/**
 * Loads the cards of one journey section (a pathway of the journey) into the journey view model's
 * sections state: loading, then the cards with the lock rules applied, or the error.
 * SmartCardJourneyViewModel.navigateToPathway runs it on the IO dispatcher.
 */
class JourneyPathwayLoader(
    private val viewModel: SmartCardJourneyViewModel,
    private val journeyId: String,
    private val pathwayId: String,
    private val totalItems: Int
) {
    suspend operator fun invoke() {
        viewModel.sectionsState.value = viewModel.sectionsState.value.copy(loading = true, error = null)
        val result = viewModel.journeyRepository.getJourneyPathwayCards(journeyId, pathwayId, 0, totalItems)
        viewModel.sectionsState.value = if (result.status == ResultStatus.SUCCESS) {
            JourneySectionCardListUiState(result.data.updateLockedCards(), null, false)
        } else {
            viewModel.sectionsState.value.copy(error = result.error, loading = false)
        }
    }
}
