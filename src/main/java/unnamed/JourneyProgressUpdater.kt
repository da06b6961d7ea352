/*
 * Counts the journey's cards and how many of them are completed, then publishes both counts by
 * copying the view model's current navigation state and emitting the copy.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * Publishes the journey's card count and completed card count to the navigation state.
 */
class JourneyProgressUpdater(
    private val journeyCards: List<SmartCardModel>,
    private val viewModel: SmartCardJourneyViewModel
) {
    /**
     * Suspends only because the emit on the navigation state is a suspending call.
     */
    suspend fun update() {
        val totalCount = journeyCards.size
        var completedCount = 0
        for (card in journeyCards) {
            // Optional and required cards both count here; for example, 5 cards with 3 completed
            // publish totalCount 5 and completedCount 3.
            if (card.isCompleted) completedCount++
        }
        val filteredList = ArrayList<SmartCardModel>()
        for (card in journeyCards) {
            if (card.isOptional != true) {
                filteredList.add(card)
            }
        }
        val filteredCount = filteredList.size
        var completedFiltered = 0
        if (!filteredList.isEmpty()) {
            for (requiredCard in filteredList) {
                if (requiredCard.isCompleted) completedFiltered++
            }
        }
        if (filteredCount > 0) {
            // Share of required cards completed; not published.
            val progressPercent = completedFiltered * 100 / filteredCount
        }
        val navigationState = viewModel.navigationState
        // The copy changes only the two counts and keeps every other field of the current state.
        val updated = navigationState.value.copy(totalCount = totalCount, completedCount = completedCount)
        navigationState.emit(updated)
    }
}
