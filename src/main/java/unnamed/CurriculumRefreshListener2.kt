/*
 * Handles a swipe-to-refresh on the curriculum details screen by asking the fragment's view model
 * to reload the training for the navigation trainingId, always with forceRefresh set to true.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.models.CurriculumEventMetaData

internal class CurriculumRefreshListener2(
    private val fragment: CurriculumDetailsModernFragment,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.detailsFragmentViewModel.run {
            val key = makeTrainingKey(fragment.navArgs().trainingId)
            // Metadata comes from the training already held by the view model when there is one,
            // with the third field always null; when training is null, navArgs().eventMetaData is
            // sent instead.
            val data = training?.run {
                CurriculumEventMetaData(
                    loId,
                    regNumber,
                    null,
                    isInUserTranscript
                )
            } ?: fragment.navArgs().eventMetaData
            refreshTraining(key, data, forceRefresh = true)
        }
    }
}
