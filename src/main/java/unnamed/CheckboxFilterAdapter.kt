/*
 * Shows assignee users as tinted checkboxes in a RecyclerView, fed by a ListAdapter that diffs
 * items with AssigneeUserDiffCallback. onCreateViewHolder inflates one row binding per holder.
 * onBindViewHolder sets each row's tint, label and checked state from its item, then attaches an
 * AssigneeCheckedListener that holds this adapter and the item. The localization supplies the
 * label for the row whose user id is zero.
 */
package unnamed

import android.view.LayoutInflater
import androidx.core.graphics.ColorUtils
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.DataBinderMapperImpl
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.google.android.material.checkbox.MaterialCheckBox
import kotlin.math.roundToInt

class CheckboxFilterAdapter(
    val callback: FollowUpFilterUpdater,
    val checkedColor: Int,
    val localization: CheckInsLocalization?
) : ListAdapter<AssigneeUser?, CheckboxFilterAdapter.CheckboxViewHolder>(
    AssigneeUserDiffCallback()
) {
    override fun onBindViewHolder(holder: CheckboxViewHolder, position: Int) {
        val assigneeUser = getItem(position)
        // A null item leaves the recycled row exactly as its previous binding left it.
        if (assigneeUser != null) {
            val binding = holder.binding
            val unchecked: Int = Color.GRAY
            // Color.GRAY is opaque, so its alpha of 255 times 0.38 is 96.9, which rounds to 97.
            val textSecondary: Int = ColorUtils.setAlphaComponent(
                unchecked,
                (Color.alpha(unchecked) * 0.38f).roundToInt()
            )
            // Enabled rows use checkedColor whether checked or not, and disabled rows use the
            // dimmed gray.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
            )
            binding.checkBox.setButtonTintList(
                ColorStateList(
                    states,
                    intArrayOf(
                        checkedColor,
                        checkedColor,
                        textSecondary,
                        textSecondary
                    )
                )
            )
            // A user id of zero marks the unassigned entry; when localization is null or has no
            // such key, the text passed is null.
            if (assigneeUser.userId == 0L) {
                binding.checkBox.setText(localization?.items?.get("Perf.Check-Ins.FollowUpsFlyout.unassignedLabel"))
            } else {
                binding.checkBox.setText(assigneeUser.userName)
            }
            // The old listener is removed first so that restoring the checked state of a recycled
            // row does not fire the previous item's listener.
            binding.checkBox.setOnCheckedChangeListener(null)
            if (assigneeUser.isChecked) {
                binding.checkBox.setCheckedState(MaterialCheckBox.STATE_CHECKED)
            } else {
                binding.checkBox.setCheckedState(MaterialCheckBox.STATE_UNCHECKED)
            }
            binding.checkBox.setOnCheckedChangeListener(AssigneeCheckedListener(this, assigneeUser))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckboxViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = ItemCheckboxFilterRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckboxViewHolder(binding)
    }

    class CheckboxViewHolder(val binding: ItemCheckboxFilterRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
