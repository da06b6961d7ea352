/*
 * Handles the "key_content_filter" fragment result: when its filterType is 4, it reads the current
 * learning filter and republishes the session's event metadata with a new LearningFilter. The
 * event id and curriculum metadata are kept and the third argument is set to false.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zalnovik.learning.models.LearningFilter

class ContentFilterResultListener(val viewModel: SessionListFragment): FragmentResultListener {
    override fun onFragmentResult(s: String, bundle: Bundle) {
        if (s == "key_content_filter") {
            // bundle.get returns an untyped value, so only an Int 4 matches; a missing key or
            // another type leaves the metadata unchanged.
            val filterType = bundle.get("filterType")
            if (filterType == 4) {
                val filter = (viewModel.eventIdLazy.value as LearningFilterViewModel).filterLiveData.value
                filter?.let { learningFilter ->
                    viewModel.sessionViewModel.eventMetaDataLive.value = viewModel.sessionViewModel.eventMetaDataLive.value?.let { sessionEventMetaData ->
                        val sortCriteria = learningFilter.trainingSortCriteria
                        val sortDirection = learningFilter.trainingSortDirection
                        // Only the training sort criteria and direction carry over; every other
                        // LearningFilter field takes its default.
                        val updatedFilter = LearningFilter(trainingSortDirection = sortDirection, trainingSortCriteria = sortCriteria)
                        EventDetailMetaData(sessionEventMetaData.eventLoId, sessionEventMetaData.curriculumEventMetaData, false, updatedFilter)
                    }
                }
            }
        }
    }
}
