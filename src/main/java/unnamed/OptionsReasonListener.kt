package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.models.common.TrainingActionReason

class OptionsReasonListener(val fragment: LearningOptionsFragment) :
    OptionSelectionListener {
    override fun onReasonSelected(data: Any?) {
        val reason = data as TrainingActionReason
        val current = fragment.optionsViewModel.reasonLiveData?.value as TrainingActionReason?
        if (current == null || current.reasonId != reason.reasonId) {
            fragment.optionsViewModel.reasonLiveData.value = reason
            fragment.activity?.supportFragmentManager?.setFragmentResult(
                fragment.optionsArgs.requestKey, Bundle().apply {
                    putSerializable("key_reason_selection", 0)
                    putSerializable("filterType", fragment.optionsArgs.filterType)
                })
        }
        // The close runs on the main looper after 400 ms, whether or not the reason changed.
        Handler(Looper.getMainLooper()).postDelayed(
            { fragment.closeOptions() },
            400
        )
    }
}
