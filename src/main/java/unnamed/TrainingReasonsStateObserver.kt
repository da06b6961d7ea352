/*
 * Drives the reasons screen from a load result. The progress bar shows while loading and hides on
 * error or success. On success, the first reason, if any, is preselected in the view model. The
 * subtitle then gets a click listener built from the full list and the exemption reasons title.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.zalnovik.learning.R
import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment
import com.zalnovik.learning.models.common.TrainingActionReason

/**
 * Observer for training reason screen state.
 */
class TrainingReasonsStateObserver(
    private val fragment: TrainingActionsWithReasonsFragment
) : (ApiLoadResult<List<TrainingActionReason>>) -> Unit {
    override fun invoke(state: ApiLoadResult<List<TrainingActionReason>>) {
        when (state) {
            is ApiLoadResult.ApiResultError -> (fragment.binding.itemContent.progressBar as LinearLayout).visibility =
                View.GONE
            ApiLoadResult.Loading -> (fragment.binding.itemContent.progressBar as LinearLayout).visibility =
                View.VISIBLE
            is ApiLoadResult.Success -> {
                (fragment.binding.itemContent.progressBar as LinearLayout).visibility = View.GONE
                // An empty list leaves the current selection in the view model unchanged.
                state.data.firstOrNull()?.let { reason ->
                    fragment.trainingActionsWithReasonsViewModel.actionReasonLiveData.value = reason
                }
                val title = fragment.getString(R.string.res_exemption_reasons_title)
                fragment.binding.subtitleText.setOnClickListener(
                    ReasonSelectionClickListener(
                        fragment,
                        state.data,
                        title
                    )
                )
            }
        }
    }
}
