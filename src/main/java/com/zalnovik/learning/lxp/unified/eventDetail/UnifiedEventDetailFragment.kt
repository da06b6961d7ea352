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
import unnamed.AdapterPageItem
import unnamed.CompetencyPagerAdapter
import unnamed.ContentFilterViewModel
import unnamed.DetailRowsRenderer
import unnamed.GuidelineUtil
import unnamed.Logger3
import unnamed.NetworkConnectivityLiveData
import unnamed.SocialActionViewModel
import unnamed.ThemeColorCache
import unnamed.ToolbarMenuProvider
import unnamed.TrainingSessionViewModel
import unnamed.UnifiedDetailTabFragment
import unnamed.UnifiedEventContentBody
import unnamed.UnifiedEventDetailBinding
import unnamed.UnifiedEventDetailFragmentArgs
import unnamed.UnifiedEventHeaderContent
import unnamed.isActivityFinished
import javax.inject.Inject

class UnifiedEventDetailFragment : Fragment() {

    @Inject
    @JvmField
    var injectedStore: NetworkConnectivityLiveData? = null
    private val navArgs by navArgs<UnifiedEventDetailFragmentArgs>()
    val isFromMultiNav by lazy { navArgs.isFromMultiNav }
    val graphId by lazy { navArgs.graphId }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: TrainingSessionViewModel by viewModels { this.viewModelFactory }

    private val smartCardDetailViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[SocialActionViewModel::class.java]
    }
    private lateinit var binding: UnifiedEventDetailBinding
    private lateinit var adapter: CompetencyPagerAdapter

    override fun onAttach(context: Context) {
        // Dependencies are assigned before super.onAttach so they are ready before anything the
        // base class starts on attach. If appComponent is null, both fields stay unset.
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
            injectedStore = component.singletonComponent.networkConnectivityProvider.get()
        }

        super.onAttach(context)
    }

    /**
     * Guidelines are recomputed here because orientation can change without the view being
     * recreated.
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
        // Injection happens only when LearningApp.appComponent exists. Without it,
        // viewModelFactory stays unset and every viewModel access below would throw, so the view
        // is left without listeners or content.
        if (!::viewModelFactory.isInitialized) return
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        updateGuidelines(isLandscape)

        val tintToolbar: (Context) -> Unit = { _ ->
            binding.toolbar.navigationIcon?.setTint(themeColors.second)
        }
        // Runs only while the fragment is attached to a context
        if (isAdded && context != null) {
            tintToolbar(requireContext())
        }

        if (!isActivityFinished) {
            // The menu provider is active only while the view lifecycle is RESUMED, and it is
            // removed when the view is destroyed.
            binding.toolbar.addMenuProvider(ToolbarMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        }

        lifecycleScope.launch {
            this@UnifiedEventDetailFragment.measuredViewCreated()
        }

        val trainingLoId = navArgs.trainingLoId
        // Tabs, refresh and metadata loading need an id. Without one, no pager adapter is set and
        // adapter stays uninitialized.
        if (trainingLoId != null) {
            this.viewModel.initEventMetaData(trainingLoId, null)
            // Any metadata emission, including one from a swipe refresh, stops the refresh
            // spinner.
            this.viewModel.mappedEventMetaData.observe(
                viewLifecycleOwner,
                FunctionObserver { binding.swipeRefresh.isRefreshing = false }
            )

            // trainingLiveData may be absent. In that case only a verbose log is written.
            this.viewModel.trainingLiveData?.observe(
                viewLifecycleOwner,
                FunctionObserver {
                    this.viewModel.isEventTrainingLocked()
                }
            ) ?: Logger3.verbose("Unified Event Detail training is null")

            this.viewModel.buttonsLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver { binding.toolbar.invalidateMenu() }
            )

            //network changes listener
            this.injectedStore?.observe(viewLifecycleOwner, FunctionObserver { })

            this.viewModel.actionsLiveData?.observe(
                viewLifecycleOwner,
                FunctionObserver<List<TrainingAction>> { actions ->
                    val (found, _) = actions.orEmpty().findPrimaryAction(true)
                    if (found) {
                        binding.toolbar.invalidateMenu()
                    }
                },
            )

            //swipe refresh event data
            binding.swipeRefresh.setOnRefreshListener {
                this.viewModel.initEventMetaData(trainingLoId, null)
            }

            val pagerItems = ArrayList<AdapterPageItem>()
            val resources = resources
            // The tab title is formatted with a count of 0.
            val upcomingString = resources.getQuantityString(R.plurals.res_upcoming_sessions_count, 0, 0)

            val upcomingArgs = bundleOf(
                "trainingLoId" to trainingLoId,
                "graphId" to graphId
            )
            val upcomingSessionsFragment = ContentFilterViewModel().apply { arguments = upcomingArgs }
            pagerItems.add(AdapterPageItem(upcomingSessionsFragment, upcomingString))

            val detailString = getString(R.string.res_details)
            val detailsArgs = bundleOf(
                "user_date_format" to this.viewModel.user4.dateFormat,
                "user_timezone_format" to this.viewModel.user4.timeZoneUtcOffsetOfUser,
                "isFromMultiNav" to isFromMultiNav,
                "cardId" to navArgs.cardId
            )
            val detailSessionsFragment = UnifiedDetailTabFragment()
            detailSessionsFragment.sizes = this.themeColors
            detailSessionsFragment.arguments = detailsArgs
            pagerItems.add(AdapterPageItem(detailSessionsFragment, detailString))

            adapter = CompetencyPagerAdapter(childFragmentManager, lifecycle, pagerItems)
            binding.viewPager.adapter = adapter

            // Tab titles come from pagerItems by position, so their order (upcoming, then details)
            // sets the tab order.
            TabLayoutMediator(binding.activityEventDetailTabs, binding.viewPager) { tab, position ->
                tab.text = pagerItems[position].title
            }.attach()

            binding.activityEventDetailTabs.setSelectedTabIndicatorColor(themeColors.first)

            DetailRowsRenderer.adjustTabMargins(requireContext(), binding.activityEventDetailTabs)

        }

        binding.headerCompose.setContent {
            UnifiedEventHeaderContent()
        }

        binding.contentCompose.setContent {
            UnifiedEventContentBody()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@UnifiedEventDetailFragment.observeDataAndEffect()
        }

        if (isFromMultiNav) {

            // A new cards list rebuilds the pager pages.
            smartCardDetailViewModel.cardsView.observe(
                viewLifecycleOwner,
                FunctionObserver { binding.viewPager.adapter?.notifyDataSetChanged() }
            )

            smartCardDetailViewModel.cardIndexView.observe(
                viewLifecycleOwner,
                FunctionObserver { index ->
                    smartCardDetailViewModel.setTrainingSelectionState(index)
                }
            )
        }

        if (isFromMultiNav) {
            lifecycleScope.launch {
                this@UnifiedEventDetailFragment.collectDataWithLifecycle()
            }
        }


        if (!isFromMultiNav) {
            // The listener sits on the activity's fragment manager. A "LangSelection" result
            // reloads event metadata, and the view lifecycle scopes this.
            activity?.supportFragmentManager?.also {
                it.setFragmentResultListener("LangSelection", viewLifecycleOwner) { _, _ ->
                    navArgs.trainingLoId?.let { loId -> this.viewModel.initEventMetaData(loId, null) }
                }
            }
        }
    }

    /**
     * A cached pair wins when present. Otherwise colors come from the user's theme on each read,
     * and that needs an attached context. first is the scheme color (tab indicator), second is the
     * contrast color (toolbar icon tint).
     */
    val themeColors: Pair<Int, Int>
        get() {
            ThemeColorCache.colors?.let { return it }
            val (colorScheme, _, contrastColor) =
                viewModel.user4.theme.target.getThemeColors(requireContext())
            return Pair(colorScheme, contrastColor)
        }

    /**
     * Passes each emitted value to a lambda that takes a nullable value.
     */
    internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            function(t)
        }
    }


    private fun updateGuidelines(isLandscape: Boolean) {
        // With no activity, the device is treated as a non-tablet.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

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
         * With isCompleted true this returns the first primary action, and with false the first
         * non-primary one. The Boolean tells whether a match exists, and an empty list gives
         * (false, null).
         */
        private fun List<TrainingAction>.findPrimaryAction(isCompleted: Boolean = false): Pair<Boolean, TrainingAction?> =
            firstOrNull {
                if (isCompleted) it.isPrimary else it.isPrimary.not()
            }.let { (it != null) to it }
    }
}
