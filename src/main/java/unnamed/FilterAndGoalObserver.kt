/*
 * Reacts to LiveData changes in one of two ways, picked by kind. For kind 0 the value is a
 * FilterView filter type, and the matching label in the filter bar is shown bold. For any other
 * kind the value is a goal-progress Resource; on success it sets the binding's tab index and the
 * total-weight description. Loading and error results leave the screen unchanged.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.assessment.navbar.FilterView
import com.zalnovik.learning.models.goals.GoalOverallProgressResponse

internal class FilterAndGoalObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val type = value as FilterView.FilterType
                val mainTypes = FilterView.mainTypes
                (target as FilterView).apply {
                    mapOf(
                        FilterView.FilterType.All to R.id.filterAllText,
                        FilterView.FilterType.Answered to R.id.filterAnsweredText,
                        FilterView.FilterType.NotAnswered to R.id.filterUnansweredText,
                        FilterView.FilterType.Flagged to R.id.filterFlaggedText,
                        FilterView.FilterType.Correct to R.id.filterCorrectText,
                        FilterView.FilterType.Incorrect to R.id.filterIncorrectText
                    ).forEach { (filterType, viewId) ->
                        val tv = findViewById<TextView>(viewId)
                        // Every label is reset on each change, so only the one matching the new
                        // filter stays bold and the one bolded before goes back to normal.
                        tv.setTypeface(null, if (filterType == type) Typeface.BOLD else Typeface.NORMAL)
                    }
                }
            }

            else -> {
                val tGO = value as Resource<GoalOverallProgressResponse>
                when (tGO.status) {
                    ResultStatus.SUCCESS -> {
                        val fragment = target as GoalProgressFragment
                        // These defaults (tab 0, total 0) are used when data is null or the list
                        // is empty; otherwise the first element's progress is cut to an Int, so
                        // 3.9 becomes tab 3.
                        var tab = 0; var total = 0f
                        tGO.data?.list?.getOrNull(0)?.let { element ->
                            tab = element.progress.toInt()
                            total = element.weight
                        }
                        // The number of decimals comes from progressTitles, so a value of 2 with
                        // total 45.5 builds the pattern "%.2f" and gives "45.50".
                        val totalText = "%.${fragment.progressTitles.value.toInt()}f".format(total)
                        fragment.binding!!.setTabIndex(tab)

                        // Without goal preferences or a weight localization, neither visibility
                        // nor description changes. When weight is not included, the total-weight
                        // view is hidden and the description keeps its old text.
                        fragment.getGoalPreferenceData()?.localizations?.weight?.let { w ->
                            fragment.binding!!.goalTotalWeight.visibility = if (!w.included) View.GONE else View.VISIBLE
                            if (w.included)
                                fragment.binding!!.setDescription("${fragment.getString(R.string.res_total)} ${w.localization ?: fragment.getString(R.string.res_weight)}: $totalText${fragment.getString(R.string.percentage_sym)}")
                        }
                    }
                    ResultStatus.LOADING -> {
                        // Do nothing
                    }
                    ResultStatus.ERROR -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}
