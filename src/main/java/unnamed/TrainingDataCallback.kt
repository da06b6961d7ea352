/*
 * Handles loaded training data for a learnings screen. It shows the record count, logs the filter
 * and the load status, and submits the items to the adapter's differ. It shows the empty state
 * when the list is empty. Last, it tracks a transcript-view analytics event with the item count
 * and the tab that matches the filter.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.FilterTrainingStatus
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.transcript.LearningsFragment
import java.util.Locale

class TrainingDataCallback(
    @JvmField val trainingIdList: TrainingIdList,
    @JvmField val fragment: LearningsFragment,
    @JvmField val result: LoadResult<List<TrainingIdList>>
) : TrainingDataSource.OnTrainingDataAvailableListener {

    override fun onTrainingDataAvailable(trainingData: ArrayList<Any>) {
        val totalRecords = trainingIdList.totalRecords
        // The shown count is trainingIdList.totalRecords, not the size of trainingData, so the two
        // can differ.
        fragment.binding.countText.text = totalRecords.toString()
        val logger = Timber.Forest
        logger.d("LearningsFragment -> (observeCarousels) " + trainingIdList.filterTrainingStatus + " " + totalRecords)
        val status = result.status
        val filterTrainingStatus = trainingIdList.filterTrainingStatus
        logger.d("LearningsFragment FLOW " + status + "-> " + filterTrainingStatus + " list of learnings " + totalRecords)
        val adapter = fragment.trainingAdapter
        val callback = LearningsListCallback(fragment)
        // The flag is set before the list is submitted.
        adapter.dataSubmitted = true
        adapter.differ.submitList(trainingData, callback)
        if (trainingData.isEmpty()) {
            fragment.showEmptyState(trainingIdList.filterTrainingStatus)
        }
        // This when has no else branch, so it must cover every FilterTrainingStatus value; a new
        // status needs a tab mapping here.
        val tab = when (trainingIdList.filterTrainingStatus) {
            FilterTrainingStatus.ACTIVE -> EventProperties.Tab.ACTIVE
            FilterTrainingStatus.COMPLETED -> EventProperties.Tab.COMPLETED
            FilterTrainingStatus.ARCHIVED -> EventProperties.Tab.ARCHIVED
            FilterTrainingStatus.REQUIRED -> EventProperties.Tab.REQUIRED
        }
        // The tracked item count is whatever the adapter's e() returns right after submitList, not
        // trainingData.size.
        val itemCount = fragment.trainingAdapter.e()
        val analytics = fragment.viewModel().analytics
        val event = Analytics.Event.VIEW_TRANSCRIPT
        val properties = EventProperties()
        properties.putInt(EventProperties.Key.NUMBER_OF_TRANSCRIPT_ITEMS, itemCount)
        properties.putString(EventProperties.Key.TAB_VIEWED, tab.toString().lowercase(Locale.ROOT))
        analytics.track(event, properties)
    }
}
