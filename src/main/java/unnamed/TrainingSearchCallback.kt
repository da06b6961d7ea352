/*
 * Handles training data that arrives for a search. It records the total result count on the view
 * model's analytics event, then tracks that results were viewed. After a filter reset, it stores
 * the data as filter items and clears both reset flags. For empty data it also clears the
 * fragment's criteria, if any are set.
 */
package unnamed

import com.zalnovik.learning.models.TrainingSearchResult
import com.zalnovik.learning.search.modern.SearchModernFragment

class TrainingSearchCallback(
    private val fragment: SearchModernFragment,
    private val searchResult: TrainingSearchResult,
) : TrainingDataLoader.OnTrainingDataAvailableListener<Any?> {
    override fun onTrainingsLoaded(trainingData: ArrayList<Any?>) {
        with(fragment.viewModel) {
            amplitudeEvents.run {
                putIntProperty(
                    name = AmplitudeEventTracker.AmplitudeProperty.NUMBER_OF_RESULTS,
                    value = searchResult.totalCount
                )
            }

            trackSearchResultsViewed()
            // A null hasResetFilters counts as false.
            if (hasResetFilters == true) {
                filterItems.setValue(trainingData)
                resetFilterEvent.value = false
                hasResetFilters = false
            }
            // This runs even after the reset branch above, so empty data always leaves
            // resetFilterEvent false.
            if (trainingData.isEmpty()) {
                resetFilterEvent.value = false

                fragment.apply {
                    if (currentCriteria != null) {
                        clearCriteria()
                    }
                }
            }
        }
    }
}
