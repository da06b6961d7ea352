package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

/**
 * Binds goal tasks and targets. Labels prefer localizations and fall back to bundled strings.
 */
class TaskTargetAdapter(
    private val callback: GoalTaskClickHandler,
    private val indicatorColor: Int?,
    private val localizations: GoalPreferenceResponse.Data.Localizations?
) : ListAdapter<GoalTaskTargetResponse.Data, TaskTargetAdapter.TaskTargetViewHolder>(
    GoalTaskTargetDiffCallback()
) {

    override fun onBindViewHolder(holder: TaskTargetViewHolder, position: Int) {

        val item = getItem(position)
        val binding = holder.binding
        binding.description = item.title

        // Any type other than exactly "task", including null, is shown as a target.
        if (item.type == "task") {
            binding.icon.setImageResource(R.drawable.ic_task_icon)
            binding.label.text = localizations?.tasks?.localization ?: binding.root.context.getString(R.string.res_task)
        } else {
            binding.icon.setImageResource(R.drawable.ic_target_icon)
            binding.label.text = localizations?.targets?.localization ?: binding.root.context.getString(R.string.res_target)
        }

        // dueDate and dueDateLabel are assigned only when included is true; otherwise this method
        // leaves them as they were.
        localizations?.dueDate?.let { dueDateLoc ->
            if (dueDateLoc.included == true) {
                binding.dueDate = item.dueDate
                // Only the localized label gets a colon appended; the fallback string is used
                // unchanged.
                binding.dueDateLabel =
                    dueDateLoc.localization?.plus(":") ?: holder.itemView.context.getString(R.string.details_dueDate)
            }
        }

        binding.progress = item.progress

        // A null color leaves the indicator's existing color.
        indicatorColor?.let { color ->
            binding.indicator.setIndicatorColor(color)
        }

        binding.container.setOnClickListener {
            // position is the value captured when this holder was bound.
            callback(item, position)
        }
    }

    class TaskTargetViewHolder(@JvmField val binding: ItemTaskTargetCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskTargetViewHolder {
        val view = ItemTaskTargetCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskTargetViewHolder(view)
    }
}
