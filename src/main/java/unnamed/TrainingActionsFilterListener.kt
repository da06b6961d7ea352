package unnamed

import android.content.Intent
import android.os.Bundle
import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment

// Holds the fragment for result callbacks, or the intent for completion callbacks.
class TrainingActionsFilterListener(
    private val fragment: Any
) : ResultListener2, RefreshCallback {

    override fun onResult(
        key: String,
        bundle: Bundle
    ) {
        if ((
                bundle.hasArgument(
                    key,
                    "<unused var>",
                    "result",
                    "key_reason_selection"
                )
            ) &&
            bundle["filterType"] == 3
        ) {
            // Reached only with filterType 3; any other fragment type here throws
            // ClassCastException.
            val fragment = this.fragment as TrainingActionsWithReasonsFragment
            // The reason picked in the filter view model is copied into the actions view model.
            fragment.trainingActionsWithReasonsViewModel.actionReasonLiveData.value =
                fragment.filterViewModel.reasonLiveData.value
        }
    }

    override fun onComplete(request: RefreshRequest) {
        // The held object must be an Intent for this callback.
        ForegroundServiceStarter.start(fragment as Intent)
    }
}
