/*
 * Works as a select-all toggle for the follow-up status filter. Checking it puts PAST_DUE,
 * DUE_SOON and DUE_LATER into the view model's filter state and checks their three boxes.
 * Unchecking it empties the set and unchecks those boxes.
 */
package unnamed

import android.widget.CompoundButton
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsFilterFragment
import com.zalnovik.learning.models.checkIns.FollowUpStatus
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.flow.update

class FollowUpsFilterCheckedListener(
    private val fragment: FollowUpsFilterFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val fragment = this.fragment
        val vm = fragment.viewModel

        if (isChecked) {
            // update applies the copy to the state flow's current value, replacing only
            // selectedStatuses and keeping every other filter field.
            vm.filterState.update {
                it.copy(
                    selectedStatuses = mutableSetOf(
                        FollowUpStatus.PAST_DUE,
                        FollowUpStatus.DUE_SOON,
                        FollowUpStatus.DUE_LATER
                    )
                )
            }
            // The three status boxes are set after the state update, so the boxes and the filter
            // state end up matching.
            fragment.binding.pastDue.setCheckedState(MaterialCheckBox.STATE_CHECKED)
            fragment.binding.dueSoon.setCheckedState(MaterialCheckBox.STATE_CHECKED)
            fragment.binding.dueLater.setCheckedState(MaterialCheckBox.STATE_CHECKED)
        } else {
            vm.filterState.update {
                it.copy(
                    selectedStatuses = linkedSetOf()
                )
            }
            fragment.binding.pastDue.setCheckedState(MaterialCheckBox.STATE_UNCHECKED)
            fragment.binding.dueSoon.setCheckedState(MaterialCheckBox.STATE_UNCHECKED)
            fragment.binding.dueLater.setCheckedState(MaterialCheckBox.STATE_UNCHECKED)
        }
    }
}
