/*
 * For the reason-selection key with filter type 3, copies the reason held by viewModelProvider's
 * view model into the training actions view model's action reason LiveData.
 */
package unnamed

import androidx.fragment.app.FragmentResultListener

import android.content.Intent
import android.os.Bundle
import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment

// Holds the fragment for result callbacks.
class TrainingActionsFilterListener(
    private val fragment: Any
) : FragmentResultListener {

    override fun onFragmentResult(
        key: String,
        bundle: Bundle
    ) {
        // Other keys or filter types are ignored, and the fragment cast happens only after this
        // check.
        if (key == "key_reason_selection" && bundle.getInt("filterType") == 3) {
            val fragment = this.fragment as TrainingActionsWithReasonsFragment
            fragment.trainingActionsWithReasonsViewModel.actionReasonLiveData.value =
                fragment.viewModelProvider.value.reasonLiveData.value
        }
    }
}
