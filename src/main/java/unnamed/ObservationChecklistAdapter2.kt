/*
 * Shows observations as a paged list of cards, each filled from one Observation with its title,
 * due date, status, progress and sync state. onCreateViewHolder inflates the single card layout
 * and tints it with the first theme color. onBindViewHolder fills the binding and sets a click
 * listener that carries the observation and its position back to the callback. Every position
 * reports view type 1, so only one kind of holder is created.
 */
package unnamed

import timber.log.Timber

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.getText

class ObservationChecklistAdapter2(
    val callback: ObservationClickListener,
    val themeColors: Pair<Int, Int>,
    val dateFormat: String
) : AsyncPagingAdapter<Observation, RecyclerView.ViewHolder>(ObservationDiffCallback()) {

    private val di = LearningApp.component

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val observation = getItem(position)
        // The cast relies on every holder having been created by onCreateViewHolder below.
        val viewHolder = holder as LayoutContainerViewHolder
        // Throws NullPointerException when getItem returns null for this position.
        observation!!
        Timber.v("bind view itemURL ${observation.title}----------")
        val binding = viewHolder.binding
        binding.titleText.text = observation.title
        // A missing due date is passed on as null rather than formatted.
        val dueDate = observation.dueDate?.let { DateFormatter.formatDate(it, dateFormat) }
        TextViewUtils.setTextOrPlaceholder(
            binding.dueDateValue,
            dueDate,
            binding.root.context.getString(R.string.res_not_available_pascal_case),
            4
        )
        TextViewUtils.setTextOrPlaceholder(
            binding.statusValue,
            observation.status,
            binding.root.context.getString(R.string.res_not_available_pascal_case),
            4
        )
        // Progress is given twice, as the number and as its string form, for example 40 and "40".
        binding.setPercentComplete(observation.percentComplete)
        binding.setPercentCompleteText(observation.percentComplete.toString())
        val overAllSyncStatus = observation.overAllSyncStatus
        // The sync row is hidden when there is nothing to sync
        binding.observationSyncItemView.visibility =
            if (overAllSyncStatus == CompetencyValidationSyncStatus.NONE) View.GONE else View.VISIBLE
        binding.syncStatusView.bind(observation)
        // The text resource is chosen from the same overall status that decides whether the sync
        // row is visible.
        binding.syncStatusText.text = binding.root.context.getString(overAllSyncStatus.getText())
        binding.root.setOnClickListener(ObservationItemClickListener(callback, observation, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBindingBase2 =
            DataBindingUtil.inflate<ViewDataBindingBase2>(
                LayoutInflater.from(parent.context),
                R.layout.item_my_checklist_observation,
                parent, false
            )
        binding.setThemeColor(themeColors.first)
        return LayoutContainerViewHolder(binding)
    }
}
