/*
 * Reacts only to results holding a "filterList" entry. The selected bean is read through
 * getFilterList on API 33 and later and through the deprecated getParcelable before that. After
 * the filter is applied, the current period's start and end dates are reformatted through
 * DateUtils with the default sort title value. They are then passed to isDateFilterChanged, whose
 * answer becomes filterApplied. The icon is refreshed and the data reload is launched last, in the
 * view model's scope.
 */
package unnamed

import android.os.Build
import android.os.Bundle

import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Listener for the "filterList" result.
 * Applies the selected more-filter options, updates the filter state and reloads the data.
 */
class GoalFilterResultListener(private val viewModel: GoalListFragment) : RequestResultListener {
    override fun onResult(requestKey: String, result: Bundle) {
        if (result.containsKey("filterList")) {
            val updatedFilters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getFilterList() as GoalMoreFilterSelectedBean?
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<GoalMoreFilterSelectedBean>("filterList")
            }
            // A missing or null bean is passed on as null, and a missing period gives null dates.
            viewModel.applyMoreFilter(updatedFilters)
            val startDate = viewModel.getGoalPreferenceData()?.currentPeriod?.startDate?.let {
                DateUtils.reformatDate(it, viewModel.defaultSortTitle.value)
            }
            val endDate =
                viewModel.getGoalPreferenceData()?.currentPeriod?.endDate?.let {
                    DateUtils.reformatDate(it, viewModel.defaultSortTitle.value)
                }
            viewModel.filterApplied = viewModel.viewModel.isDateFilterChanged(
                startDate, endDate, false
            )
            viewModel.updateFilterIcon()
            viewModel.viewModel.viewModelScope.launch {
                viewModel.viewModel.loadOrFetchDataByFilterId()
            }
        }
    }
}
