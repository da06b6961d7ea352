/*
 * Shows a training event's detail screen: a toolbar, two Compose areas and, when the navigation
 * arguments carry an event id, a two-tab pager holding the upcoming sessions list and a details
 * list. The shared view model loads the event metadata. Each metadata emission stops the
 * swipe-refresh spinner, rewrites the first tab's session count and pushes detail rows into a
 * graph-scoped filter view model, where the details tab reads them. The action and learning-object
 * streams, and the card pager's index when opened from multi-navigation, only invalidate the
 * toolbar menu. Outside multi-navigation, a language-selection result reloads the metadata.
 */
package com.zalnovik.learning.lxp.unified.eventDetail

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.getThemeColors
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import unnamed.DetailsDataListFragment
import unnamed.FragmentItems
import unnamed.FragmentUtils.isActivityFinished
import unnamed.LearningFilterViewModel
import unnamed.SessionListFragment
import unnamed.FragmentViewModelProvider
import unnamed.SmartCardPagerViewModel
import unnamed.TabPagerAdapter
import unnamed.adjustTabMargins
import unnamed.GuidelineUtil
import timber.log.Timber
import unnamed.NetworkConnectivityLiveData
import unnamed.ThemeColorCache
import unnamed.ToolbarMenuProvider
import unnamed.TrainingSessionViewModel
import unnamed.UnifiedEventContentBody
import unnamed.UnifiedEventDetailBinding
import unnamed.UnifiedEventDetailFragmentArgs
import unnamed.UnifiedEventHeaderContent
import javax.inject.Inject

class UnifiedEventDetailFragment : Fragment() {

    /**
     * Filled in onAttach from the app component; it stays null when no component exists.
     */
    @Inject
    @JvmField
    var injectedStore: NetworkConnectivityLiveData? = null
    /**
     * Navigation arguments are read on first access, so these lazy values must not be touched
     * before the fragment has arguments.
     */
    val navArgs by navArgs<UnifiedEventDetailFragmentArgs>()
    val isFromMultiNav by lazy { navArgs.isFromMultiNav }
    val graphId by lazy { navArgs.graphId }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: TrainingSessionViewModel by viewModels { this.viewModelFactory }

    // In the card pager (graph_smartcard_navigation) the pager's cards and the card shown (SmartCardNavigationFragment's
    // view model, of its graph).
    private val smartCardDetailViewModel by lazy { FragmentViewModelProvider(this, 2).invoke() as SmartCardPagerViewModel }

    // The details tab's rows (DetailsDataListFragment reads them from the graph's filter view model).
    private val contentFilterViewModel by lazy {
        // getBackStackEntry throws if graphId is not on the back stack. Scoping to that entry
        // shares one instance with every fragment of the graph.
        ViewModelProvider(findNavController().getBackStackEntry(graphId), viewModelFactory)[LearningFilterViewModel::class.java]
    }
    lateinit var binding: UnifiedEventDetailBinding
    private lateinit var adapter: TabPagerAdapter

    /**
     * Dependencies are taken before super.onAttach. If LearningApp.component is null,
     * viewModelFactory stays uninitialized and onViewCreated stops early.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
            injectedStore = component.networkConnectivityLiveData.get()
        }

        super.onAttach(context)
    }

    /**
     * Re-applies the guideline percents on rotation without recreating the view. This needs
     * binding to be inflated already.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UnifiedEventDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an injected factory, the viewModels delegate could not build the view model, so
        // the inflated view is left without listeners or content.
        if (!::viewModelFactory.isInitialized) return
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        updateGuidelines(isLandscape)

        // The lambda ignores its argument. It tints the navigation icon with the second theme
        // color, the contrast color.
        val tintToolbar: (Context) -> Unit = { _ ->
            binding.toolbar.navigationIcon?.setTint(themeColors.second)
        }
        // Runs only while the fragment is attached to a context
        if (isAdded && context != null) {
            tintToolbar(requireContext())
        }

        if (!isActivityFinished()) {
            // The menu provider is tied to the view lifecycle and only active while RESUMED.
            binding.toolbar.addMenuProvider(ToolbarMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        }

        // Uses the fragment's scope, not the view's, so this keeps running across view recreation
        // until the fragment is destroyed.
        lifecycleScope.launch {
            this@UnifiedEventDetailFragment.measuredViewCreated()
        }

        // With a null id, no tabs are built and adapter stays uninitialized. Every use of adapter
        // below sits inside this branch.
        val trainingLoId = navArgs.trainingLoId
        if (trainingLoId != null) {
            this.viewModel.initEventMetaData(trainingLoId, null)
            // Any metadata emission, including one from a swipe refresh, stops the refresh
            // spinner. The event's details count its sessions in the first tab's title and fill the details tab's rows.
            this.viewModel.mappedEventMetaData.observe(
                viewLifecycleOwner,
                FunctionObserver { resource ->
                    binding.swipeRefresh.isRefreshing = false
                    // A null resource or null data still stops the spinner but leaves the titles
                    // and rows unchanged.
                    val event = resource?.data ?: return@FunctionObserver
                    val count = event.sessionTrainingIdList.trainingIds.size
                    adapter.items[0].title = resources.getQuantityString(R.plurals.res_upcoming_sessions_count, count, count)
                    binding.activityEventDetailTabs.getTabAt(0)?.text = adapter.getPageTitle(0)
                    // The details tab reads these rows from the graph-scoped filter view model.
                    contentFilterViewModel.pairsLiveData.value = com.zalnovik.learning.ilt.EventDetailsFragment.detailRows(event)
                }
            )

            // observe returns Unit, so the log runs only when learningObjectFlow itself is null.
            this.viewModel.learningObjectFlow?.observe(
                viewLifecycleOwner,
                FunctionObserver { binding.toolbar.invalidateMenu() }
            ) ?: Timber.v("Unified Event Detail training is null")

            //network changes listener
            this.injectedStore?.observe(viewLifecycleOwner, FunctionObserver { })

            this.viewModel.trainingActions.observe(
                viewLifecycleOwner,
                FunctionObserver { actions ->
                    val (found, _) = actions?.data.orEmpty().findPrimaryAction(true)
                    if (found) {
                        binding.toolbar.invalidateMenu()
                    }
                },
            )

            //swipe refresh event data
            binding.swipeRefresh.setOnRefreshListener {
                // Re-requests the metadata. The metadata observer clears the spinner when the
                // result arrives.
                this.viewModel.initEventMetaData(trainingLoId, null)
            }

            val pagerItems = ArrayList<FragmentItems>()
            val resources = resources
            // Shows a count of 0 until the first metadata emission replaces it.
            val upcomingString = resources.getQuantityString(R.plurals.res_upcoming_sessions_count, 0, 0)

            val upcomingArgs = bundleOf(
                "trainingLoId" to trainingLoId,
                "graphId" to graphId
            )
            val upcomingSessionsFragment = SessionListFragment().apply { arguments = upcomingArgs }
            // Page order matters: index 0 must be the sessions page, because the metadata observer
            // rewrites items[0].
            pagerItems.add(FragmentItems(upcomingSessionsFragment, upcomingString))

            val detailString = getString(R.string.res_details)
            // The details tab: the event's details as rows (the ILT event's DetailsDataListFragment; the unified detail
            // tab, UnifiedDetailTabFragment, is another version's, over a view model in no file).
            val detailsArgs = bundleOf(
                "CALLER_GRAPH_ID" to graphId,
                "requestType" to "SHOW_EVENT_DETAILS"
            )
            val detailSessionsFragment = DetailsDataListFragment()
            detailSessionsFragment.arguments = detailsArgs
            pagerItems.add(FragmentItems(detailSessionsFragment, detailString))

            // Child pages use childFragmentManager and this fragment's lifecycle.
            adapter = TabPagerAdapter(childFragmentManager, lifecycle, pagerItems)
            binding.viewPager.adapter = adapter

            // attach builds the tabs and takes their labels from the adapter's page titles.
            TabLayoutMediator(binding.activityEventDetailTabs, binding.viewPager) { tab, position ->
                tab.text = adapter.getPageTitle(position)
            }.attach()

            // The indicator uses the first theme color, the color scheme.
            binding.activityEventDetailTabs.setSelectedTabIndicatorColor(themeColors.first)

            adjustTabMargins(requireContext(), binding.activityEventDetailTabs)

        }

        // Both Compose areas are set whether or not an event id was given.
        binding.headerCompose.setContent {
            UnifiedEventHeaderContent()
        }

        binding.contentCompose.setContent {
            UnifiedEventContentBody()
        }

        // Bound to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            this@UnifiedEventDetailFragment.observeDataAndEffect()
        }

        if (isFromMultiNav) {

            // The safe call covers the case where no adapter was set because the event id was
            // null.
            smartCardDetailViewModel.cardsView.observe(
                viewLifecycleOwner,
                FunctionObserver { binding.viewPager.adapter?.notifyDataSetChanged() }
            )

            smartCardDetailViewModel.cardIndexView.observe(
                viewLifecycleOwner,
                FunctionObserver { index ->
                    // This event's page shown again: its menu follows its actions.
                    if (index != null && smartCardDetailViewModel.isCardAt(index, navArgs.cardId)) binding.toolbar.invalidateMenu()
                }
            )
        }

        if (isFromMultiNav) {
            lifecycleScope.launch {
                this@UnifiedEventDetailFragment.collectDataWithLifecycle()
            }
        }


        if (!isFromMultiNav) {
            activity?.supportFragmentManager?.also {
                // The listener sits on the activity's fragment manager and is removed with this
                // view. It reloads metadata only when an event id exists.
                it.setFragmentResultListener("LangSelection", viewLifecycleOwner) { _, _ ->
                    navArgs.trainingLoId?.let { loId -> this.viewModel.initEventMetaData(loId, null) }
                }
            }
        }
    }

    /**
     * A cached pair wins. Otherwise the pair is built from the user's theme, with first as the
     * color scheme and second as the contrast color.
     */
    val themeColors: Pair<Int, Int>
        get() {
            ThemeColorCache.colors?.let { return it }
            val (colorScheme, _, contrastColor) =
                viewModel.user.theme.target.getThemeColors(requireContext())
            return Pair(colorScheme, contrastColor)
        }

    /**
     * Adapts a lambda that takes a nullable value to LiveData's Observer and forwards each value
     * unchanged.
     */
    internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            function(t)
        }
    }


    private fun updateGuidelines(isLandscape: Boolean) {
        // Each flag defaults to false when the fragment has no activity.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        // The same orientation and tablet flags apply to all three left and right guideline pairs.
        GuidelineUtil.applyGuidelinePercents(
            binding.guidelineLeft,
            binding.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )

        GuidelineUtil.applyGuidelinePercents(
            binding.guideline2Left,
            binding.guideline2Right,
            isLandscape,
            isTablet,
            is600Tablet
        )

        GuidelineUtil.applyGuidelinePercents(
            binding.guideline3Left,
            binding.guideline3Right,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    companion object {
        /**
         * Despite its name, isCompleted picks the filter: true finds the first primary action,
         * false the first non-primary one. It returns (false, null) for an empty list or no match.
         */
        private fun List<TrainingAction>.findPrimaryAction(isCompleted: Boolean = false): Pair<Boolean, TrainingAction?> =
            firstOrNull {
                if (isCompleted) it.isPrimary else it.isPrimary.not()
            }.let { (it != null) to it }
    }
}
