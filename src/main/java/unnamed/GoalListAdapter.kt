/*
 * Paging adapter that binds goals into tile bindings and uses the optional goal preferences to
 * decide whether the progress, due-date and status sections show and how they are labelled. Rows
 * are matched by id for identity and by equality for content. When the preferences, or the entry
 * for one section, are null, that section is hidden. A tile click passes its goal to the callback.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalListResponse
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import androidx.paging.PagingDataAdapter

class GoalListAdapter(
    private val callback: (GoalListResponse.Goal) -> Unit,
    private val preferences: GoalPreferenceResponse.Data?,
    private val defaultProgressColor: Int?
) :
    PagingDataAdapter<GoalListResponse.Goal, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<GoalListResponse.Goal>() {
        override fun areItemsTheSame(
            oldItem: GoalListResponse.Goal,
            newItem: GoalListResponse.Goal
        ): Boolean {
            // The same id means the same goal even if its fields changed, so the row is rebound
            // rather than replaced.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: GoalListResponse.Goal,
            newItem: GoalListResponse.Goal
        ): Boolean {
            // Relies on the goal type's equals, so any field difference triggers a rebind.
            return oldItem == newItem
        }
    }) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Positions that are not loaded yet yield null, and the holder is then left unbound.
        item?.let {
            (holder as GoalViewHolder).apply {
                val context = itemView.context
                var title = item.title
                // Shared goals get a leading asterisk, so "Run" becomes "* Run"; a null or false
                // flag leaves the title as it is.
                if (item.isShared == true) {
                    title = "* $title"
                }
                binding.title = title
                // Set Lock icon
                binding.imageViewLockIcon.setVisible(item.isLocked == true)

                if (preferences != null && preferences.localizations.progress != null) {
                    binding.goalProgressParentView.visibility =
                        if (preferences.localizations.progress.included) View.VISIBLE else View.GONE
                    if (preferences.localizations.progress.included) {
                        // Truncates toward zero, so 42.9 gives a bar value of 42.
                        binding.progress = (item.progress ?: 0f).toInt() // return whole number
                        // The pattern is built from the precision, so 1 gives "%.1f" and 42.94
                        // shows as "42.9"; the default locale sets the decimal separator.
                        binding.progressText =
                            String.format(
                                "%.${preferences.precision ?: 2}f",
                                item.progress ?: 0f
                            ) // precision defaults to two decimal places
                        (item.progressColor?.let { Color.parseColor(it) } ?: defaultProgressColor)?.let {
                            // The goal's own color string wins over the default, and with neither
                            // no color is set; a string parseColor cannot read makes it throw.
                            binding.progressIndicator.setIndicatorColor(it)
                        }
                    }
                } else {
                    binding.goalProgressParentView.visibility = View.GONE
                }

                if (preferences != null && preferences.localizations.dueDate != null) {
                    binding.isDueDateVisible = preferences.localizations.dueDate.included
                    // The date and label are assigned only when the section is included.
                    if (preferences.localizations.dueDate.included) {
                        binding.dueDate = item.dueDate
                        // Falls back to the app's due-date string when no localization is given.
                        binding.dueDateLabel =
                            preferences.localizations.dueDate.localization ?: context.getString(R.string.res_dueDate)
                    }
                } else {
                    binding.isDueDateVisible = false
                }

                if (preferences != null && preferences.localizations.status != null) {
                    binding.isStatusVisible = preferences.localizations.status.included
                    if (preferences.localizations.status.included) {
                        binding.status = item.progressStatus
                        binding.statusLabel =
                            preferences.localizations.status.localization
                                ?: context.getString(R.string.assessment_result_status)
                    }
                } else {
                    binding.isStatusVisible = false
                }
                // The listener is replaced on every bind, so it always refers to the goal now at
                // this position.
                binding.card.setOnClickListener { callback(item) }
            }
        }
    }

    inner class GoalViewHolder(val binding: GoalTileBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Passes false for attaching because RecyclerView adds the row to the parent itself.
         */
        val view = GoalTileBinding.inflate(inflater, parent, false)
        return GoalViewHolder(view)
    }
}
