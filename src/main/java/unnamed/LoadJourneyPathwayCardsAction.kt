/*
 * Loads the first page of a journey pathway's cards into the view model's section state and sets
 * the loading flag around the request. On failure it stores the error and stops. On success it
 * clears the error, stores the cards, and asks for a badge count for each card in the view model's
 * scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class LoadJourneyPathwayCardsAction(
    private val viewModel: SmartCardJourneyViewModel,
    private val journeyId: String,
    private val pathwayId: String,
    private val pageSize: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading(true)
        // Offset 0 with pageSize items means only the first page is fetched.
        val result = viewModel.journeyRepository.getJourneyPathwayCards(
            journeyId,
            pathwayId,
            0,
            pageSize
        )
        if (result.status != ResultStatus.SUCCESS) {
            // On failure the loading flag is cleared on Main through the given scope; on success
            // it is cleared directly at the end.
            scope.launch(Dispatchers.Main) {
                viewModel.setLoading(false)
            }
            viewModel.sectionsState.emit(
                viewModel.sectionsState.value.copy(error = result.error)
            )
            return
        }

        // The error is reset to null so an earlier failure does not stay in the state after a
        // success.
        viewModel.sectionsState.emit(
            viewModel.sectionsState.value.copy(
                journeySectionCardList = result.data as List<*>?,
                error = null
            )
        )

        val cardsValue = result.data as List<*>?
        if (cardsValue != null) {
            viewModel.viewModelScope.launch {
                // Badge requests run in their own coroutine, so loading is cleared before they
                // finish; items that are not JourneyPathwaySectionCardModel pass a null card id.
                cardsValue.forEach {
                    viewModel.workerServiceManager.getBadgeCount(
                        (it as?
                                com.zalnovik.learning.models.JourneyPathwaySectionCardModel)?.journeyCardId,
                        com.zalnovik.learning.models.enums.BadgeType.JourneyPathwayCard.name
                    )
                }
            }
        }
        viewModel.setLoading(false)
    }
}
