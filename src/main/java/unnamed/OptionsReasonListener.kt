/*
 * Handles a reason picked in LearningOptionsFragment. A new reason is stored in the view model and
 * published as a fragment result under the request type. The options then close 400 ms later on
 * the main looper, whether or not the reason changed.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.models.common.TrainingActionReason

class OptionsReasonListener(val fragment: LearningOptionsFragment) :
    OptionSelectionListener<TrainingActionReason> {
    override fun onOptionSelected(data: TrainingActionReason) {
        val reason = data
        val current = fragment.optionsViewModel.reasonLiveData.value
        // Picking a reason with the same reasonId skips storing and publishing, but the delayed
        // close below still runs.
        if (current == null || current.reasonId != reason.reasonId) {
            fragment.optionsViewModel.reasonLiveData.value = reason
            fragment.activity?.supportFragmentManager?.setFragmentResult(
                fragment.args.requestType, Bundle().apply {
                    putSerializable("key_reason_selection", 0)
                    putSerializable("filterType", fragment.args.filterType)
                })
        }
        Handler(Looper.getMainLooper()).postDelayed(
            { fragment.closeOptions() },
            400
        )
    }
}
