/*
 * Reacts to each new training list from the view model. An empty list is only logged. Otherwise,
 * if the fragment allows updates, it counts transcript and available items for analytics, stores
 * both filtered counts as pagination and writes them into the two tab titles. If the user has not
 * chosen a tab and no transcript items exist, it moves the pager to the second tab. Finally it
 * hides the loading and empty views and shows the list.
 */
package unnamed

import androidx.lifecycle.Observer
import timber.log.Timber

import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.search.modern.SearchModernFragment

/**
 * To update UI when there is a new data in the viewmodel
 */
class SearchModernTrainingListObserver(val fragment: SearchModernFragment) :
    Observer<List<TrainingDataHolder>> {

    override fun onChanged(trainingData: List<TrainingDataHolder>) {
        if (trainingData.isEmpty()) {
            Timber.d("${fragment.logTag}, SearchModernFragment -> (observeTrainingData) called training list is empty")
        } else {
            if (fragment.shouldUpdateResults()) {
                Timber.d("${fragment.logTag}, SearchModernFragment -> (updateRecyclerViewData) ${trainingData.size}")
                // resultsViewed event
                var numInTranscript = 0
                var numAvailable = 0
                // An item counts as in the transcript only when it is a Training flagged
                // isInUserTranscript. Anything else, including other types, counts as available.
                trainingData.forEach {
                    val training = it.training as? Training
                    if (training != null && training.isInUserTranscript) {
                        numInTranscript++
                    } else {
                        numAvailable++
                    }
                }

                // Each property is set just before its own track call, so the results-viewed event
                // is sent twice, once per count.
                val tracking = fragment.viewModel
                tracking.amplitudeEvents.putIntProperty(AmplitudeEventTracker.AmplitudeProperty.NUMBER_IN_YOUR_TRANSCRIPT, numInTranscript)
                tracking.trackSearchResultsViewed()
                val tracking2 = fragment.viewModel
                tracking2.amplitudeEvents.putIntProperty(AmplitudeEventTracker.AmplitudeProperty.NUMBER_AVAILABLE, numAvailable)
                tracking2.trackSearchResultsViewed()

                val trainingList = (TrainingDataHolder.TrainingFilter.filterByTranscript(
                    trainingData, true
                ))
                val trainingList2 = TrainingDataHolder.TrainingFilter.filterByTranscript(
                    trainingData, false
                )
                // Pagination holds the sizes of the true and the false filterByTranscript results,
                // and these are read back for the tab titles.
                fragment.viewModel.pagination = Pair(trainingList.size, trainingList2.size)
                val totalTranscriptTrainingCount = fragment.viewModel.pagination.first
                val totalTrainingCount = fragment.viewModel.pagination.second

                // Tab titles include the counts, so they are set again on every change.
                val tabItemInTranscript = fragment.tabLayout.getTabAt(0)
                tabItemInTranscript?.setText(
                    String.format(
                        fragment.getString(R.string.training_is_in_your_transcript_with_count),
                        totalTranscriptTrainingCount
                    )
                )
                val tabItemNotInTranscript = fragment.tabLayout.getTabAt(1)
                tabItemNotInTranscript?.setText(
                    String.format(
                        fragment.getString(R.string.training_is_not_in_your_transcript_with_count),
                        totalTrainingCount
                    )
                )

                // The 100 ms post defers the tab switch until after this callback instead of
                // changing the pager within it.
                if (!fragment.hasUserSelectedTab() && trainingList.isEmpty()) {
                    fragment.viewPager.postDelayed({
                        fragment.viewPager.setCurrentItem(1, true)
                    }, 100)
                }
                fragment.hideLoading()
                fragment.emptyViewSearchList.hide()
                fragment.linearLaySearchList.show()

                // trainingData is not empty in this branch, so both values are set to true here.
                fragment.menuItem?.isEnabled = !trainingData.isEmpty()
                fragment.viewModel.isSearching = !trainingData.isEmpty()
            }
        }
    }
}
