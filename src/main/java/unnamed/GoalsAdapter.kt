/*
 * Binds goal items into list rows: a title, plus optional progress, due date and weight sections
 * driven by the goal preference localizations. A section is hidden when the preferences, their
 * localizations or that section's entry is null; otherwise it is shown only if its included flag
 * is set. ListAdapter diffs submitted lists with GoalItemDiffCallback. Taps on a row's container
 * reach the GoalToggleHandler through GoalItemClickListener. There is a single view type.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.GoalsForUserResponse
import com.zalnovik.learning.models.goals.GoalPreferenceResponse

/**
 * defaultColor colors the progress indicator of any goal without a progressColor.
 */
class GoalsAdapter(private val callback: GoalToggleHandler,
                   private val goalPreferences: GoalPreferenceResponse.Data?,
                   private val defaultColor: Int) : ListAdapter<GoalsForUserResponse.GoalItem, RecyclerView.ViewHolder>(GoalItemDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { goalItem ->
            val goalHolder = holder as GoalViewHolder
            val context = holder.itemView.context
            val handler = callback
            // Shared goals get a "* " prefix, for example "Launch" becomes "* Launch".
            val goalTitle = if (goalItem.isShared == true) "* ${goalItem.title}" else goalItem.title
            goalHolder.binding.title = goalTitle
            val localizationPrefs = goalPreferences
            val localization = localizationPrefs?.localizations
            val progressLocalizationData = localization?.progress
            // Visibility is set on both branches so a recycled holder never keeps the previous
            // row's section state.
            if (localizationPrefs == null || localization == null || progressLocalizationData == null) {
                goalHolder.binding.goalProgressParentView.visibility = View.GONE
            } else {
                goalHolder.binding.goalProgressParentView.visibility = if (progressLocalizationData.included) View.VISIBLE else View.GONE
                if (progressLocalizationData.included) {
                    val goalProgressBinding = goalHolder.binding
                    // The bar gets the progress truncated toward zero, so 42.78 becomes 42, while
                    // the text below keeps the decimals.
                    goalProgressBinding.progress = goalItem.progress.toInt()
                    val goalProgress = goalItem.progress
                    // The format string is built from the preference precision, defaulting to 2.
                    // Precision 1 gives "%.1f", which renders 42.78 as "42.8" with the default
                    // locale's decimal separator.
                    val progressYBFormatter = "%." + (localizationPrefs?.precision ?: 2) + "f"
                    val floatArray = arrayOf(goalProgress)
                    val yBProgress = String.format(progressYBFormatter, *floatArray)
                    goalProgressBinding.progressText = yBProgress
                    // A non-null progressColor is parsed as a color string such as "#FF0000"; a
                    // null one falls back to defaultColor.
                    goalProgressBinding.progressIndicator.setIndicatorColor(
                        goalItem.progressColor?.let { Color.parseColor(goalItem.progressColor) } ?: defaultColor
                    )
                }
            }
            val dueDateLocalizationData = localizationPrefs?.localizations?.dueDate
            if (localizationPrefs == null || localization == null || dueDateLocalizationData == null) {
                goalHolder.binding.dueDateVisible = false
            } else {
                goalHolder.binding.dueDateVisible = dueDateLocalizationData.included
                if (dueDateLocalizationData.included) {
                    val dueDateBinding = goalHolder.binding
                    val targetDate = goalItem.targetDate
                    // The target date is read with the yyyy-MM-dd pattern and then rendered in the
                    // preference dateFormat, or with an empty pattern when that is null.
                    val parseDate = DateUtils.parseDateOrNow(targetDate, "yyyy-MM-dd")
                    dueDateBinding.dueDate = DateUtils.formatDateWithPattern(localizationPrefs.dateFormat.orEmpty(), parseDate)
                    // A label supplied in the preferences takes priority over the bundled
                    // res_dueDate string.
                    dueDateBinding.dueDateLabel = if (dueDateLocalizationData.localization != null) dueDateLocalizationData.localization else context.getString(R.string.res_dueDate)
                }
            }
            val statusLocalizationData = localizationPrefs?.localizations?.status
            if (localizationPrefs == null || localization == null || statusLocalizationData == null) {
                goalHolder.binding.statusVisible = false
            } else {
                goalHolder.binding.statusVisible = statusLocalizationData.included
                if (statusLocalizationData.included) {
                    val goalStatus = goalItem.weight
                    // The weight is shown through the res_percentage template, with the weight
                    // passed as a string.
                    val goalItemStatus = String.format(context.getString(R.string.res_percentage), goalStatus.toString())
                    goalHolder.binding.status = goalItemStatus
                    goalHolder.binding.weightLabel = context.getString(R.string.res_weight)
                }
            }
            // The listener is set on every bind so it carries this row's current goal, replacing
            // the one left from the holder's previous item.
            goalHolder.binding.goalItemContainer.setOnClickListener(GoalItemClickListener(handler, goalItem))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val goalItemBinding = GoalItemBinding.inflate(layoutInflater, parent, false)
        return GoalViewHolder(goalItemBinding)
    }

    inner class GoalViewHolder(val binding: GoalItemBinding) : RecyclerView.ViewHolder(binding.root)

}
