/*
 * Validates a check-in review before it is submitted, then starts the creation work. Topic titles
 * are required only when the template has no topics: there must be at least one, and none may be
 * blank, or a Snackbar anchored to the button explains the problem and nothing is submitted. When
 * the network check passes, CreateCheckInCoroutine runs on the IO dispatcher in the view model's
 * scope.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment
import com.zalnovik.learning.checkIns.create.CreateCheckInCoroutine
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckInsSubmitClickListener(val fragment: CheckInsReviewFragment,val button:MaterialButton) :View.OnClickListener{
    override fun onClick(v: View) {
        // Topic titles are only checked when the template has no topics
        if (fragment.args.template.topics.isNullOrEmpty()) {
            // A null title list counts as zero titles, so it is rejected the same way as an empty
            // one.
            if ((fragment.viewModel.topicTitles.value?.size ?: 0) == 0) {
                // show error
                Snackbar.make(button, fragment.getString(R.string.at_least_1_topic_is_required), Snackbar.LENGTH_LONG).show()
                return
            }
            if (fragment.viewModel.topicTitles.value?.any { it.text.isBlank() } == true) {
                // show error
                Snackbar.make(button, fragment.getString(R.string.topic_title_cannot_be_empty), Snackbar.LENGTH_LONG).show()
                return
            }
        }
        // Submission starts only when checkNetworkOrToast returns true; on false, nothing is
        // launched here.
        if (with(FragmentUtils) { fragment.checkNetworkOrToast() }) {
            fragment.viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = CreateCheckInCoroutine(fragment.viewModel, fragment.args)
            )
        }
    }
}
