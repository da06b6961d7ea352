/*
 * On click, copies the reasons and the current action reason into the shared view model. It then
 * navigates to reason selection with a bundle giving the caller graph, request type, filter type
 * and title.
 */
package unnamed

import com.zalnovik.learning.models.common.TrainingActionReason

import androidx.navigation.fragment.findNavController

import android.os.Bundle
import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment

class ReasonSelectionClickListener(
    private val fragment: TrainingActionsWithReasonsFragment,
    private val reasons: List<*>?,
    private val title: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // These values are set before navigating, so the next screen finds them already in place.
        fragment.viewModelProvider.value.trainingActionReasons =
            reasons as List<TrainingActionReason>
        fragment.viewModelProvider.value.reasonLiveData.value =
            fragment.trainingActionsWithReasonsViewModel.actionReasonLiveData.value
        val bundle: Bundle = BundleBuilder.createBundle(
            "CALLER_GRAPH_ID" to R.id.graphTranscriptActionSelectReasons,
            "requestType" to "key_reason_selection",
            "filterType" to 3,
            "title" to title
        )
        // The null argument passes no NavOptions, so the default navigation behavior applies.
        fragment.findNavController().navigate(
            R.id.showReasonSelection, bundle, null
        )
    }
}
