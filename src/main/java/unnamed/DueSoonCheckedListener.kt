package unnamed

import android.widget.CompoundButton
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsFilterFragment
import com.zalnovik.learning.models.checkIns.FollowUpStatus

/**
 * The follow-ups filter's DUE_SOON box: adds the status to the filter being edited, or takes it out.
 */
class DueSoonCheckedListener(private val fragment: FollowUpsFilterFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            fragment.viewModel.addStatus(FollowUpStatus.DUE_SOON)
        } else {
            fragment.viewModel.removeStatus(FollowUpStatus.DUE_SOON)
        }
    }
}
