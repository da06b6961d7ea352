/*
 * Shows a paged list of goals, with a progress bar, a sort label and filter and sort choices that
 * come back from other screens as fragment results. onViewCreated gets the view models, sets a
 * default filter from the user's goal preferences, builds the adapter and calls
 * applySortOption(null). That leads to refreshGoalTitles, which sets the empty-state texts and
 * restarts the collection of load states and paged data. Sort and filter results reach the
 * companion functions, which update selectedSortPos, sortOrder, sortColumn or the view model's
 * filter and then restart the list the same way. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.zalnovik.learning.goals

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.goals.GenericChooserBean
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import com.zalnovik.learning.services.NetworkOfflineException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AppAnalytics
import unnamed.FragmentGoalListBinding
import unnamed.GoalClickHandler
import unnamed.ParentFragmentViewModelProvider
import unnamed.GoalListAdapter
import unnamed.GoalListMenuProvider
import unnamed.GoalListViewModel
import unnamed.FragmentUtils
import unnamed.GoalListFragmentDirections
import unnamed.GuidelineUtil
import unnamed.MainActivityViewModel

class GoalListFragment : Fragment() {
    /**
     * Assigned in onAttach only when LearningApp.component is non-null; if it is still unset,
     * onViewCreated shows an error toast and skips building the screen.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var goalListViewModel: GoalListViewModel

    /**
     * Every binding!! below assumes the view exists; it is cleared in onDestroyView.
     */
    private var binding: FragmentGoalListBinding? = null

    private lateinit var pagedAdapter: GoalListAdapter

    /**
     * Lazy, so it must first be read after onViewCreated assigns mainActivityViewModel; a null
     * result is cached like any other value.
     */
    private val preferenceData by lazy { mainActivityViewModel.goalPreferenceResponse?.list?.get(NONE) }
    /**
     * Only the first colour is used here, as tint for the spinners, the progress indicator and the
     * adapter; it is null when the user has no theme target.
     */
    private val themeColors by lazy { mainActivityViewModel.user.theme.target?.let { getThemeColors(it, requireContext()) } }

    // Each sort option label is a format string filled with the localized due date title
    internal val sortOptions by lazy {
        val dueDateTitle = preferenceData?.localizations?.dueDate?.localization ?: getString(R.string.res_dueDate)
        resources.getStringArray(R.array.goalSortOptions).map { String.format(it, dueDateTitle) }
    }
    /**
     * Index into sortOptions, and it must line up with the chooser's list positions; it starts at
     * 0, so the first option is the initial label.
     */
    internal var selectedSortPos = NONE
    /**
     * Copied into the filter on every refresh until a sort result replaces them in
     * applySortOption.
     */
    private var sortOrder : Int = 1
    private var sortColumn = "title"

    private val dateFormat: String by lazy {
        preferenceData?.dateFormat ?: "MM/dd/yyyy"
    }
    private val precision by lazy {
        preferenceData?.precision ?: 2
    }

    /**
     * Picks which empty-state title and message refreshGoalTitles shows.
     */
    private var filterChanged = false

    /**
     * The running list collection, kept so that each refresh can cancel the one before it.
     */
    private var goalListJob: Job? = null

    companion object {
        private const val NONE = 0
        /**
         * Acts only when the bundle holds "filterList"; the parcel may be null and is passed to
         * applyFilter as it is, then filterChanged is recomputed before the list reloads.
         */
        fun onFilterResult(fragment: GoalListFragment, result: String, data: Bundle) {
            if (data.containsKey("filterList")) {
                // The typed getParcelable overload exists from API 33; older versions use the
                // deprecated untyped call and a cast.
                val selData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {data.getParcelable("filterList", GoalMoreFilterSelectedBean::class.java)} else {@Suppress("DEPRECATION") data.getParcelable("filterList") as GoalMoreFilterSelectedBean?}
                fragment.goalListViewModel.applyFilter(selData)
                fragment.filterChanged = fragment.isFilterModified()
                fragment.refreshGoalTitles()
            }
        }

        fun onSortResult(fragment: GoalListFragment, result: String, data: Bundle) {
            if (data.containsKey("sortSelectedItem")) {
                val selData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {data.getParcelable("sortSelectedItem", GenericChooserBean::class.java)} else {@Suppress("DEPRECATION") data.getParcelable("sortSelectedItem") as? GenericChooserBean}
                // Choosing the sort that is already selected does not reload the list.
                if (selData != null && selData.selectedPos != fragment.selectedSortPos) {
                    fragment.applySortOption(selData)
                }
            }
        }
    }

    /**
     * Registered only when the progress localization is included, and against viewLifecycleOwner.
     */
    private val progressObserver = Observer<Int> {
        // The observed value is the overall progress in whole percent (45 fills the bar to 45).
        binding!!.goalProgress.progress = it
    }

    override fun onAttach(context: Context) {
        // The factory is taken before super.onAttach so it is ready by the time onViewCreated
        // checks it.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGoalListBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Without a factory, neither view model can be created, so only an error toast is shown.
        if (this::viewModelFactory.isInitialized) {
            activity?.let { mainActivityViewModel = ViewModelProvider(it, viewModelFactory).get(MainActivityViewModel::class.java) }
            // Held by the goals home (GoalParentFragment), so the filter and sort outlast a switch of its tabs.
            goalListViewModel = ParentFragmentViewModelProvider(this).invoke()

            goalListViewModel.trackEvent(AppAnalytics.AmplitudeEventType.VIEW_GOAL_LIST, "My Goals")

            // Set only once: the view model outlives this view, so coming back keeps the last
            // filter; a missing current period gives empty start and end dates.
            if (goalListViewModel.filterParam == null) {
                preferenceData?.let {
                    goalListViewModel.filterParam =
                        GoalMoreFilterSelectedBean(NONE, it.currentPeriod?.startDate ?: "", it.currentPeriod?.endDate ?: "", false, false, false, dateFormat, requestCode = "moreFilterRequest")
                }
            }

            themeColors?.first?.let { c ->
                val themeStateList = ColorStateList.valueOf(c)
                binding!!.loadingGoalList.indeterminateTintList = themeStateList
                binding!!.loadingBottomGoalList.indeterminateTintList = themeStateList
                binding!!.progressIndicator.setIndicatorColor(c)
            }

            pagedAdapter = GoalListAdapter(GoalClickHandler(this), preferenceData, themeColors?.first)
            binding!!.goalList.adapter = pagedAdapter
            // A null choice keeps selectedSortPos, which survives view recreation, and this call
            // starts the first load through refreshGoalTitles.
            applySortOption(null)

            // Register result listeners for the filter and sort options
            activity?.supportFragmentManager?.setFragmentResultListener("sortFilterRequest", viewLifecycleOwner) { resultKey, results -> onSortResult(this, resultKey, results) }
            // The key matches the requestCode given to the default filter; both listeners are
            // removed with the view's lifecycle.
            activity?.supportFragmentManager?.setFragmentResultListener("moreFilterRequest", viewLifecycleOwner) { resultKey, results -> onFilterResult(this, resultKey, results) }

            // A missing progress localization hides the bar just as included = false does.
            preferenceData?.localizations?.progress?.let { // Goal Progress
                binding!!.goalProgress.visibility = if (it.included) View.VISIBLE else View.GONE
                if (it.included)
                    goalListViewModel.goalProgress.observe(viewLifecycleOwner, progressObserver)
            } ?: run { binding!!.goalProgress.visibility = View.GONE}

            (activity as MainActivity).setToolbarTitle(getString(R.string.res_my, preferenceData?.localizations?.goals?.localization ?: getString(R.string.res_goal)))

            // Both buttons pass the current filterParam so the next screen starts from the same
            // filter.
            binding!!.dashboardButton.setOnClickListener { findNavController().navigate(GoalListFragmentDirections.actionGoalsListDashboard(GoalListViewModel.ScreenName.GOAL_LIST, goalListViewModel.filterParam)) }
            binding!!.moreFilterButton.setOnClickListener { findNavController().navigate(GoalListFragmentDirections.actionFragmentMoreFilterGoal(GoalListViewModel.ScreenName.GOAL_LIST, goalListViewModel.filterParam)) }
        } else {
            with(FragmentUtils) { showToastRes(R.string.common_error_default) }
        }

        // The menu provider is only added when the view model enables it
        if (this::goalListViewModel.isInitialized && goalListViewModel.menuEnabled.value) {
            // The menu is active only while the view is RESUMED.
            requireActivity().addMenuProvider(GoalListMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    /**
     * Example: with a goals localization of "Objective" and filterChanged true, the title gets
     * "Objective" and the message gets "objective" twice. Without preference data the texts stay
     * unchanged but the list still reloads.
     */
    private fun refreshGoalTitles() {
        val goalData = preferenceData
        if (goalData != null) {
            val goalLocalizedTitle = goalData.localizations.goals?.localization ?: getString(R.string.res_goal)
            if (filterChanged) {
                binding!!.noGoalTitle = String.format(getString(R.string.res_no_goal_filter_title), goalLocalizedTitle)
                binding!!.noGoalMessage = String.format(getString(R.string.res_no_goal_filter_message), goalLocalizedTitle.lowercase(), goalLocalizedTitle.lowercase())
            } else {
                binding!!.noGoalTitle = String.format(getString(R.string.res_no_goal_title), goalLocalizedTitle)
                binding!!.noGoalMessage = String.format(getString(R.string.res_no_goals_available), goalLocalizedTitle.lowercase(), goalLocalizedTitle.lowercase())
            }
        }
        // Cancelling first stops two collections from submitting pages to the same adapter.
        goalListJob?.cancel()
        goalListJob = viewLifecycleOwner.lifecycleScope.launch {
            // Both collections stop when the fragment stops and restart on start, which calls
            // getGoalList again.
            this@GoalListFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    pagedAdapter.loadStateFlow.collectLatest {
                        val itemCount = pagedAdapter.itemCount
                        val isRefreshLoading = it.source.refresh is LoadState.Loading
                        binding!!.loadingGoalList.visibility = if (isRefreshLoading) View.VISIBLE else View.GONE
                        // Example: a refresh that is loading with 0 items shows the top spinner
                        // and keeps the list shown; an append that is loading with 0 items leaves
                        // the bottom spinner hidden.
                        binding!!.loadingBottomGoalList.visibility = if (it.source.append is LoadState.Loading && itemCount != NONE) View.VISIBLE else View.GONE
                        binding!!.showList = isRefreshLoading || itemCount != NONE
                        val appendState = it.source.append
                        // Each append error shows a toast, with a separate message when the cause
                        // is NetworkOfflineException.
                        if (appendState is LoadState.Error) {
                            with(FragmentUtils) { this@GoalListFragment.showToastRes(if (appendState.error is NetworkOfflineException) R.string.breadcrumb_no_internet else R.string.common_error_default) }}}}
                launch {
                    // With no filterParam nothing loads; the sort fields are written into the
                    // object held by the view model before it is used for the query.
                    goalListViewModel.filterParam?.let { param ->
                        param.sortOrderStr = sortOrder
                        param.sortColumnStr = sortColumn
                        // collectLatest drops an unfinished submit when a newer page stream
                        // arrives.
                        goalListViewModel.getGoalList(param).collectLatest { pagedAdapter.submitData(it) }}}}}}
    // Check if any filter (period, date range, completion, or cancellation) is modified.
    private fun isFilterModified(): Boolean {
        // True when there is no filter. Example: period position 0, start and end dates equal to
        // the current period, and both flags false gives false, so the default empty texts are
        // shown.
        return goalListViewModel.filterParam?.let{paramData -> (paramData.selectedPeriodPos != NONE || paramData.startDate != preferenceData?.currentPeriod?.startDate || paramData.endDate != preferenceData?.currentPeriod?.endDate || paramData.displayCancelled || paramData.hideCompleted) } ?: true }
    private fun updateGuidelines(isLandscape: Boolean) {
        // Without an activity both flags default to false, which gives phone guideline
        // percentages.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is7InchTablet = activity?.resources?.getBoolean(R.bool.is7InchTablet) ?: false
        binding!!.let {
            GuidelineUtil.applyGuidelinePercents(it.guidelineLeft, it.guidelineRight, isLandscape, isTablet, is7InchTablet)
            GuidelineUtil.applyGuidelinePercents(it.guidelineLeft2, it.guidelineRight2, isLandscape, isTablet, is7InchTablet)}}
    /**
     * A null choice only re-shows the current label and reloads. Otherwise the position, sortOrder
     * (string to Int) and sortColumn are read from the chooser's entry at that index, and the
     * label is taken from sortOptions at the same index.
     */
    private fun applySortOption(data: GenericChooserBean?) {
        val list = sortOptions
        var sortText: String = list[selectedSortPos]
        data?.let {
            selectedSortPos = it.selectedPos
            sortText = list[it.selectedPos]
            sortOrder = (it.list[selectedSortPos] as GenericChooserBean.GenericList).sortOrder.toInt()
            sortColumn = (it.list[selectedSortPos] as GenericChooserBean.GenericList).sortColumn }
        // Shown before the reload, so the label changes even while the new pages are loading.
        binding!!.currentSort = sortText
        refreshGoalTitles()
    }
}
