package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment
import com.zalnovik.learning.checkIns.create.CreateCheckInCoroutine
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckInsSubmitClickListener(val fragment: CheckInsReviewFragment,val button:MaterialButton) :View.OnClickListener{
    override fun onClick(v: View) {
        // Topic titles are only checked when the template has no topics
        if (fragment.args.template.topics.isNullOrEmpty()) {
            // A null title list counts as zero titles and shows the error.
            if ((fragment.viewModel.topicTitles.value?.size ?: 0) == 0) {
                // show error
                showMessage(
                    button,
                    fragment.getString(R.string.at_least_1_topic_is_required)
                )
                return
            }
            // isBlank also rejects whitespace-only titles; each return stops submission before any
            // network check.
            if (fragment.viewModel.topicTitles.value?.any { it.text.isBlank() } == true) {
                // show error
                showMessage(
                    button,
                    fragment.getString(R.string.topic_title_cannot_be_empty)
                )
                return
            }
        }
        // When this returns false, nothing is submitted.
        if (fragment.checkNetworkOrToast()) {
            // Runs on IO in viewModelScope, so the create call is not cancelled when the
            // fragment's view goes away.
            fragment.viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = CreateCheckInCoroutine(
                    viewModel = fragment.viewModel,
                    frequency = fragment.args.frequency,
                    template = fragment.args.template,
                    timeFilter = fragment.args.timeFilter,
                    isEnabled = fragment.args.isEnabled,
                    user = fragment.args.user,
                    location = fragment.args.location,
                    color = fragment.args.colorHex,
                    priority = fragment.args.priority,
                    sortOrder = fragment.args.sortOrder,
                    interval = fragment.args.intervalDays,
                    description = fragment.args.description,
                    notes = fragment.args.notes,
                    instances = fragment.args.repeatCount,
                    endDateTime = fragment.args.endDateTime,
                    startDateTime = fragment.args.startDateTime,
                    assetCountry = fragment.args.topic.id
                )
            )
        }
    }
}
