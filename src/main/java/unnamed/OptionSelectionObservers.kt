package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.common.SortingOption
import com.zalnovik.learning.models.common.StatusOption
import com.zalnovik.learning.models.common.TrainingActionReason

/**
 * A sorting row of the learning options sheet follows the filter: checked while the filter sorts as the row does.
 */
class SortingClickListener(
    private val fragment: LearningOptionsFragment,
    private val selection: LiveData<LearningFilter>,
    private val option: SortingOption,
    private val holder: ItemViewHolder
) : Observer<LearningFilter> {
    override fun onChanged(value: LearningFilter) {
        val selected = fragment.isOptionSelected(selection, option)
        holder.icon.isSelected = selected
        holder.card.isChecked = selected
    }
}

/**
 * A status row of the learning options sheet follows the filter: checked while the filter shows the row's status
 * (FilterListUpdater's status branch).
 */
class StatusClickListener(
    private val option: StatusOption,
    private val holder: ItemViewHolder
) : Observer<LearningFilter?> {
    override fun onChanged(value: LearningFilter?) {
        val selected = value?.trainingStatus == option.itemKey
        holder.icon.isSelected = selected
        holder.card.isChecked = selected
    }
}

/**
 * A reason row of the reasons sheet follows the chosen reason: checked while it is the row's reason.
 */
class ReasonClickListener(
    private val fragment: LearningOptionsFragment,
    private val selection: LiveData<TrainingActionReason>,
    private val reason: TrainingActionReason,
    private val holder: ItemViewHolder
) : Observer<TrainingActionReason> {
    override fun onChanged(value: TrainingActionReason) {
        val selected = value.reasonId == reason.reasonId
        holder.icon.isSelected = selected
        holder.card.isChecked = selected
    }
}

/**
 * An option row can be tapped only while the device is online.
 */
class ItemEnabledListener(private val holder: ItemViewHolder) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        holder.root.isEnabled = value
        holder.card.isEnabled = value
    }
}
