/*
 * Shows overall progress for one goal-list filter. The filter bean comes from the arguments and
 * the view-model factory from the app component, and the filter is passed to
 * GoalListViewModel.loadOverallProgress. The period text is set straight from the filter. The
 * returned LiveData then drives the rest: a spinner while LOADING, the goal counts and percentage
 * on SUCCESS, and a toast on ERROR.
 */
package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import unnamed.FragmentUtils
import unnamed.GoalListViewModel
import unnamed.ResultStatus
import unnamed.setVisible

/**
 * The progress dashboard of my goals list (goalsListDashboard; the list's Dashboard, actionGoalsListDashboard):
 * for the list's filter (its period, hide completed, show cancelled), how many goals it holds, how many are
 * completed and their overall progress, as the portal computes them (getGoalOverallProgress).
 */
class GoalDashboardFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_goal_dashboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = BundleCompat.getParcelable(requireArguments(), "moreFilterBean", GoalMoreFilterSelectedBean::class.java)
        val factory = LearningApp.component?.viewModelFactory?.get()
        // Without the filter or the factory nothing can load, so the view stays as inflated after
        // the toast.
        if (filter == null || factory == null) {
            with(FragmentUtils) { showToastRes(R.string.login_something_went_wrong) }
            return
        }
        val viewModel = ViewModelProvider(this, factory)[GoalListViewModel::class.java]
        // The preferences' own word for goals, or the string resource when preferences are not
        // loaded yet or give no name.
        val goals = goalPreferences()?.localizations?.goals?.localization ?: getString(R.string.res_goal)
        view.findViewById<TextView>(R.id.textViewPeriod).text = getString(R.string.res_goal_dashboard_period, filter.startDate, filter.endDate)
        val loading = view.findViewById<ProgressBar>(R.id.loadingDashboard)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
        // emission first toggles the spinner.
        viewModel.loadOverallProgress(filter).observe(viewLifecycleOwner) { resource ->
            loading.setVisible(resource.status == ResultStatus.LOADING)
            when (resource.status) {
                ResultStatus.SUCCESS -> {
                    val progress = resource.data
                    // The percentage is truncated, not rounded: 67.9 becomes 67. The same integer
                    // feeds both the bar and the label; missing data shows 0 goals and 0%.
                    val percent = (progress?.progressPercent ?: 0.0).toInt()
                    view.findViewById<TextView>(R.id.textViewTotalGoals).text =
                        getString(R.string.res_goal_dashboard_total, goals, progress?.totalGoals ?: 0)
                    view.findViewById<TextView>(R.id.textViewCompletedGoals).text =
                        getString(R.string.res_goal_dashboard_completed, progress?.completedGoals ?: 0)
                    view.findViewById<ProgressBar>(R.id.progressOverall).progress = percent
                    view.findViewById<TextView>(R.id.textViewOverallProgress).text =
                        getString(R.string.res_goal_dashboard_progress, percent)
                }
                ResultStatus.ERROR -> with(FragmentUtils) { showToastRes(R.string.login_something_went_wrong) }
                // LOADING needs nothing beyond the spinner toggled above.
                ResultStatus.LOADING -> {}
            }
        }
    }
}
