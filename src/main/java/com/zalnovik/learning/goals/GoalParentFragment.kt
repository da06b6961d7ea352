package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.FragmentUtils
import unnamed.GoalParentMenuProvider
import unnamed.MainActivityViewModel
import unnamed.TeamGoalMemberListFragment

/**
 * The goals home (the More menu's "goals", navGoals): the tabs "My goals" (GoalListFragment) and, where
 * the goal preferences give the user team goal permission, the team's goals (TeamGoalMemberListFragment).
 * The toolbar's create action (GoalParentMenuProvider) opens the goal form (CreateUpdateGoalFragment).
 */
class GoalParentFragment : Fragment() {

    /** The portal's goal preferences (MainActivity's view model loads them at start). */
    val goalPreference = MutableLiveData<GoalPreferenceResponse.Data?>()

    /** The header colours (first: the theme colour) when the user's theme gives them; null for the primary colour. */
    val viewHeaderState = MutableStateFlow<Triple<Int, Int, Int>?>(null)

    private var tabs: TabLayout? = null

    /** The app component's view-model factory (GoalListViewModelOrFactorySupplier makes the goal list's view model with it). */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_goal_parent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = LearningApp.component?.viewModelFactory?.get()
        factory?.let { viewModelFactory = it }
        val mainViewModel = factory?.let { ViewModelProvider(requireActivity(), it)[MainActivityViewModel::class.java] }
        val preference = mainViewModel?.goalPreferenceResponse?.list?.firstOrNull()
        goalPreference.value = preference
        val goalsTitle = preference?.localizations?.goals?.localization ?: getString(R.string.res_goal)

        val tabLayout = view.findViewById<TabLayout>(R.id.goalTabs)
        tabs = tabLayout
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.res_my, goalsTitle)))
        if (preference?.hasTeamGoalPermission == true) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.res_team_goals, goalsTitle)))
        } else {
            tabLayout.visibility = View.GONE
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (childFragmentManager.findFragmentById(R.id.goalTabContent) == null) showTab(0)
        // Shown again (back from a member's goals): the tab of the list kept selected, and the home's own title.
        else if (childFragmentManager.findFragmentByTag("goalTab1") != null) tabLayout.getTabAt(1)?.select()
        (activity as? MainActivity)?.setToolbarTitle(getString(R.string.res_my, goalsTitle))
        (requireActivity() as MenuHost).addMenuProvider(GoalParentMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun showTab(position: Int) {
        val tag = "goalTab$position"
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        val fragment = if (position == 0) GoalListFragment() else TeamGoalMemberListFragment()
        childFragmentManager.beginTransaction().replace(R.id.goalTabContent, fragment, tag).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabs = null
    }

    fun checkNetworkOrToast(): Boolean = with(FragmentUtils) { (this@GoalParentFragment as Fragment).checkNetworkOrToast() }
}
