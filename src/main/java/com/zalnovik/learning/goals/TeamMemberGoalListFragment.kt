/*
 * Shows one team member's goals as a paged list. The navigation arguments supply the member id,
 * the team list's filter and the toolbar title, and these are pushed into the view model once the
 * view exists. TeamGoalListCollector and the adapter's load-state flow both run in the view's
 * lifecycle scope, so both stop when the view is destroyed. The preference response from the
 * activity-scoped MainActivityViewModel gives the localized word used for goals and also goes to
 * the adapter.
 */
package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.launch
import unnamed.FragmentGoalListBinding
import unnamed.FragmentUtils
import unnamed.GoalListAdapter
import unnamed.MainActivityViewModel
import unnamed.TeamGoalClickHandler
import unnamed.TeamGoalListCollector
import unnamed.TeamMemberGoalListFragmentArgs
import unnamed.TeamMemberGoalListViewModel
import unnamed.UserOrTeamGoalListViewModelSupplier
import unnamed.setVisible

/**
 * One team member's goals, opened from the team tab with the member's id, the team list's filter and
 * the title "First name - Goals": the goals a page at a time; a goal opens its details (TeamGoalClickHandler).
 */
class TeamMemberGoalListFragment : Fragment() {

    private val args by navArgs<TeamMemberGoalListFragmentArgs>()

    var binding: FragmentGoalListBinding? = null

    /** The app component's view-model factory. */
    val viewModelFactory: ViewModelProvider.Factory get() = LearningApp.component!!.viewModelFactory.get()

    /**
     * The supplier is cast to a plain function type so that lazy builds the view model on its
     * first use.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<TeamMemberGoalListViewModel> = lazy(UserOrTeamGoalListViewModelSupplier(this, 2) as () -> TeamMemberGoalListViewModel)

    /**
     * Read once, from the activity-scoped view model; it is null when the component or the
     * response is missing, and the title falls back to R.string.res_goal.
     */
    private val preferenceData by lazy {
        LearningApp.component?.viewModelFactory?.get()?.let {
            ViewModelProvider(requireActivity(), it)[MainActivityViewModel::class.java].goalPreferenceResponse?.list?.firstOrNull()
        }
    }

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val adapter: Lazy<GoalListAdapter> = lazy {
        GoalListAdapter(TeamGoalClickHandler(this, 0), preferenceData, requireContext().getColor(R.color.color_primary))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGoalListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The team list's filter and sort apply here; this list offers neither the dashboard nor the filter.
        binding.dashboardButton.setVisible(false)
        binding.moreFilterButton.setVisible(false)
        binding.sortText.setVisible(false)
        binding.goalProgress.setVisible(false)
        val goalsTitle = preferenceData?.localizations?.goals?.localization ?: getString(R.string.res_goal)
        binding.noGoalTitle = String.format(getString(R.string.res_no_goal_title), goalsTitle)
        // For example, with a localization of "Objectives", the title gets "Objectives" and the
        // message gets "objectives".
        binding.noGoalMessage = String.format(getString(R.string.res_no_goal_in_selected_period), goalsTitle.lowercase())
        (activity as? MainActivity)?.setToolbarTitle(args.memberName)
        binding.goalList.adapter = adapter.value
        viewModel.value.selectedFilter.value = args.moreFilterBean
        viewModel.value.memberId.value = args.teamMemberId
        viewLifecycleOwner.lifecycleScope.launch { TeamGoalListCollector(this@TeamMemberGoalListFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.value.loadStateFlow.collect {
                // The list stays shown while a refresh is loading or while it has items, so the
                // empty message appears only after a finished load with zero items.
                binding.showList = it.source.refresh is androidx.paging.LoadState.Loading || adapter.value.itemCount != 0
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so nothing keeps the destroyed view's bindings.
        binding = null
    }

    /**
     * The cast to Fragment makes the call resolve to the FragmentUtils extension instead of this
     * member, which avoids recursion.
     */
    fun showToastRes(id: Int) = with(FragmentUtils) { (this@TeamMemberGoalListFragment as Fragment).showToastRes(id) }
}
