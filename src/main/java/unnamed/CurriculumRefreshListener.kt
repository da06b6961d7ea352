/*
 * Handles a swipe-to-refresh on the curriculum detail screen. It first puts the details view model
 * into the spinner and loading state, then resets the details and refetches the curriculum. When
 * the training is in the user's transcript it republishes the training key, and it ends by
 * refreshing the training item.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.CurriculumEventMetaData

class CurriculumRefreshListener(
    val fragment: UnifiedCurriculumDetailFragment,
    val itemId: String
    ) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {

        fragment.detailsFragmentViewModel.run {
            // The state is updated before any fetch starts, so the spinner appears at once.
            updateState(state.value.copy(spinner = true, loading = true))

            val key = makeTrainingKey(itemId)
            val trainingItem = training
            // metadata is null when there is no training yet, and refreshTraining receives that
            // null.
            val metadata = trainingItem?.run {
                CurriculumEventMetaData(
                    trainingItem.loId,
                    trainingItem.regNumber,
                    null,
                    trainingItem.isInUserTranscript
                )
            }

            // The fetch runs only when the curriculum UI state has a smart card. Because also runs
            // even for a null language or code, the language passed is then "".
            fragment.curriculumViewModel.uiState.value.smartCardModel?.let { smartCard ->
                smartCard
                    .language
                    ?.code
                    .also {
                        fragment.detailsViewModel.resetDetails()
                        fragment.curriculumViewModel.fetchCurriculum(
                            fragment.navArgs.value.name,
                            it ?: "")
                    }
            }

            // Emit the training key when the training is in the user's transcript
            if (trainingItem?.isInUserTranscript == true) {

                // The triple holds loId, regNumber as a string, and false.
                trainingKeyFlow.value =  Triple(
                    trainingItem.loId,
                    trainingItem.regNumber.toString(),
                    false
                )
            }

            // The key is built from itemId, not from the training, so it is still available when
            // training is null.
            refreshTraining(key, metadata, true)
        }
    }
}
