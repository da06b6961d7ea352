/*
 * Maps each state of a reason-loading result onto the fragment's progress bar and reason picker.
 * Loading shows the bar; an error or a success hides it.
 */
package unnamed

import com.zalnovik.learning.models.common.TrainingActionReason

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment

class TrainingActionsStateHandler(private val fragment: TrainingActionsWithReasonsFragment) :
    Function1<ApiLoadResult<List<TrainingActionReason>>, Unit> {
    override fun invoke(result: ApiLoadResult<List<TrainingActionReason>>) {
        when (result) {
            is ApiLoadResult.ApiResultError -> {
                val progressBar2 = fragment.binding.itemContent.progressBar
                progressBar2.visibility = View.GONE
            }

            ApiLoadResult.Loading -> {
                val progressBar = fragment.binding.itemContent.progressBar
                progressBar.visibility = View.VISIBLE
            }

            is ApiLoadResult.Success -> {
                val progressBar3 = fragment.binding.itemContent.progressBar
                progressBar3.visibility = View.GONE
                // On success the first reason becomes the selected one, but only if the list is
                // non-empty; otherwise the current selection is left as it was.
                val reason = result.data.firstOrNull()
                if (reason != null) {
                    fragment.trainingActionsWithReasonsViewModel.actionReasonLiveData.value = reason
                }
                val withdrawOptions =
                    fragment.getString(R.string.res_withdraw_options)
                val reasonList = result.data
                // The click listener gets the full reason list and the withdraw-options title, so
                // tapping the subtitle works even when the list is empty.
                val reasonClickListener =
                    ReasonSelectionClickListener(fragment, reasonList, withdrawOptions)
                fragment.binding.subtitleText.setOnClickListener(reasonClickListener)
            }
        }
    }
}
