/*
 * Shows one curriculum: a toolbar, a Compose header driven by CurriculumDetailViewModel, and a
 * two-tab pager (learnings, details) under a swipe-to-refresh spinner. onAttach takes the view
 * model factory and the connectivity stream from LearningApp.component, and onViewCreated does
 * nothing more if the factory was never set. The training is loaded through
 * DetailsFragmentViewModel.loadTraining with the trainingLoId nav argument, and its
 * learningObjectFlow and mediator outputs are passed on to curriculumViewModel for the header. The
 * same load runs again on retry, on swipe, when connectivity reports true, and when a
 * language-selection result arrives.
 */
package com.zalnovik.learning.lxp.unified.curriculum

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.curriculum.modernUI.CurriculumItemsModernFragment
import com.zalnovik.learning.details.modernUI.DetailsSectionModernFragment
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.getThemeColors
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CardDetailViewModel
import unnamed.CurriculumDetailArgs
import unnamed.CurriculumDetailViewModel
import unnamed.CurriculumDetailsStateViewModel
import unnamed.CurriculumTabsBinding
import unnamed.DetailsFragmentViewModel
import unnamed.DocViewerViewModel
import unnamed.FragmentItems
import unnamed.GuidelineUtil
import unnamed.LanguageSelectionViewModel
import unnamed.NetworkConnectivityLiveData
import unnamed.OfflineAccessViewModel
import unnamed.SocialActionViewModel
import unnamed.TabPagerAdapter
import unnamed.ThemeColorCache
import unnamed.TrainingActionsViewModel
import unnamed.UnifiedCurriculumDetailScreen
import unnamed.adjustTabMargins
import unnamed.runIfAdded

class UnifiedCurriculumDetailFragment : Fragment() {

    /**
     * Latest action list from detailsFragmentViewModel.mediator; stays null until that LiveData
     * first emits.
     */
    var trainingActions: List<TrainingAction>? = null

    /**
     * Assigned in onViewCreated after the factory check; onRetryClick and the observers below read
     * it.
     */
    private lateinit var detailsFragmentViewModel: DetailsFragmentViewModel

    /**
     * Set by hand in onAttach from the app component; each true value it emits triggers a reload.
     */
    @Inject
    @JvmField
    var unifiedViewModel: NetworkConnectivityLiveData? = null

    /**
     * Assigned only when trainingLoId is non-null, together with the tabs it serves.
     */
    private lateinit var adapter: TabPagerAdapter

    /**
     * Filled in onAttach; onViewCreated checks isInitialized before any view model below is
     * created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: CurriculumTabsBinding

    private val navArgs: CurriculumDetailArgs by navArgs()
    /**
     * Missing arguments or a missing key both give false.
     */
    private val isFromMultiNav by lazy { arguments?.getBoolean("isFromMultiNav", false) ?: false }
    /**
     * A graphId argument wins even when it is 0; without that key the host activity's intent extra
     * is used, and with no arguments at all the value is 0. The fragment must be attached on first
     * read because of requireActivity.
     */
    val graphId by lazy {
        arguments?.let {
            if (it.containsKey("graphId"))
                it.getInt("graphId")
            else
                requireActivity().intent.getIntExtra("graphId", 0)
        } ?: 0
    }
    private val isParentCurriculum by lazy { arguments?.getBoolean("isParentCurriculum", false) ?: false }
    /**
     * Each view model is scoped to this fragment and created on first use, so the factory must
     * already be set.
     */
    private val curriculumViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CurriculumDetailViewModel::class.java]
    }
    private val detailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CurriculumDetailsStateViewModel::class.java]
    }
    private val actionsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TrainingActionsViewModel::class.java]
    }
    private val languageViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LanguageSelectionViewModel::class.java]
    }
    private val offlineViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OfflineAccessViewModel::class.java]
    }
    private val socialActionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SocialActionViewModel::class.java]
    }
    private val cardDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CardDetailViewModel::class.java]
    }
    private val docViewerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DocViewerViewModel::class.java]
    }

    /**
     * In multi-nav mode the actionEvents observer also calls this, passing each event back to
     * actionsViewModel.onActionClick.
     */
    private val onActionClick: (TrainingAction) -> Unit = { action ->
        actionsViewModel.onActionClick(action)
    }

    /**
     * Reloads the same training with a null second argument; it does nothing when the nav argument
     * is null.
     */
    private val onRetryClick: () -> Unit = {
        navArgs.trainingLoId?.let { detailsFragmentViewModel.loadTraining(it, null) }
    }

    // Returns whether an action with the requested primary flag exists, and the first such action.
    fun findAction(
        actions: List<TrainingAction>,
        normalPriority: Boolean
    ): Pair<Boolean, TrainingAction?> {
        // Example: with normalPriority = true, the first action whose isPrimary is true is chosen;
        // an empty list gives Pair(false, null).
        val action = actions.firstOrNull { action -> action.isPrimary == normalPriority }
        return Pair(action != null, action)
    }

    private fun getThemeColors(): Pair<Int, Int> {
        // A cached pair is used when present; otherwise the colors come from the user's theme
        // target and the first and third values are kept. Callers use first as the primary color.
        return ThemeColorCache.colors ?: getThemeColors(
            curriculumViewModel.user.theme.target,
            requireContext()
        ).let { Pair(it.first, it.third) }
    }

    private fun updateGuidelines(isLandscape: Boolean) {
        // When the fragment has no activity, both tablet flags fall back to false.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        // The same percent rule is applied to all three left/right guideline pairs.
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

    override fun onAttach(context: Context) {
        // If the component is null, the factory stays unset and onViewCreated returns early.
        LearningApp.component?.let { app ->
            viewModelFactory = app.viewModelFactory.get()
            unifiedViewModel = app.networkConnectivityLiveData.get()
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Guidelines are recomputed when an orientation change is delivered here instead of
        // recreating the fragment.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CurriculumTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!this::viewModelFactory.isInitialized) {
            // The view stays inflated but gets no content, listeners or observers.
            return
        }

        binding.toolbar.setNavigationOnClickListener {
            // navigateUp returns false when the nav graph has nothing to pop, so the host activity
            // is closed instead.
            if (!findNavController().navigateUp()) {
                activity?.finish()
            }
        }

        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // The same primary color is used for the tab indicator and, below, for the refresh
        // spinner.
        val colorPrimary = getThemeColors().first

        binding.unifiedCurriculumDetailTabs.setSelectedTabIndicatorColor(colorPrimary)

        binding.firstCompose.setContent {
            UnifiedCurriculumDetailScreen(
                viewModel = curriculumViewModel,
                onActionClick = onActionClick,
                onRetryClick = onRetryClick
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A true emission closes this screen; false is ignored. Collection stops when the view
            // is destroyed.
            curriculumViewModel.refreshStateSharedFlow.collect {
                if (it) {
                    findNavController().navigateUp()
                }
            }
        }

        if (isFromMultiNav) {
            // Multi-nav mode only: the spinner follows actionsState, and action events are routed
            // to onActionClick.
            actionsViewModel.actionsState.observe(viewLifecycleOwner) { isLoading ->
                binding.swipeRefresh.isRefreshing = isLoading
            }
            actionsViewModel.actionEvents.observe(viewLifecycleOwner) { action ->
                onActionClick(action)
            }
        }

        if (isFromMultiNav) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Any detailsState emission stops the spinner, whatever its value.
                detailsViewModel.detailsState.collect {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }

        val trainingLoId = navArgs.trainingLoId
        detailsFragmentViewModel =
            ViewModelProvider(this, viewModelFactory)[DetailsFragmentViewModel::class.java]
        // With no trainingLoId there is no initial load, no swipe listener, no tabs and no
        // adapter.
        if (trainingLoId != null) {
            detailsFragmentViewModel.loadTraining(trainingLoId, null)

            binding.swipeRefresh.setOnRefreshListener {
                detailsFragmentViewModel.loadTraining(trainingLoId, null)
            }

            // Tab order gives learnings position 0 and details position 1; the mediator below
            // reads titles by that position.
            val tabItems = arrayListOf<FragmentItems>()
            tabItems.add(
                FragmentItems(
                    CurriculumItemsModernFragment().apply {
                        // Each child fragment gets the training id and graph id to load its own
                        // content.
                        arguments = bundleOf(
                            "trainingLoId" to trainingLoId,
                            "graphId" to graphId,
                            "positionProgressBarToTop" to true,
                            "isParentCurriculum" to true
                        )
                    },
                    getString(R.string.res_learnings_label)
                )
            )

            val detailsTitle = getString(R.string.res_details)
            val themeColors = getThemeColors()

            // The details tab: the curriculum's details as rows (the LMS details' section, DetailsSectionModernFragment,
            // over this screen's DetailsFragmentViewModel; the unified detail tab, UnifiedDetailTabFragment, is another
            // version's, over a view model in no file).
            tabItems.add(
                FragmentItems(
                    DetailsSectionModernFragment().apply {
                        arguments = bundleOf(
                            "trainingLoId" to trainingLoId,
                            "trainingType" to "Curriculum",
                            "isParentCurriculum" to true
                        )
                    },
                    detailsTitle
                )
            )

            // Built on childFragmentManager and the view lifecycle, so the tab fragments are
            // children of this one and are tied to its view.
            adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabItems)
            binding.pager.adapter = adapter

            TabLayoutMediator(binding.unifiedCurriculumDetailTabs, binding.pager) { tab, position ->
                tab.text = adapter.getFragTitleList()[position]
            }.attach()
        }

        runIfAdded { _ ->
            binding.swipeRefresh.setColorSchemeColors(getThemeColors().first)
        }

        // The curriculum as it loads titles the toolbar and fills the header (curriculumViewModel), its actions too.
        detailsFragmentViewModel.learningObjectFlow?.observe(viewLifecycleOwner) { resource ->
            (resource.data as? Training)?.let { binding.toolbar.title = it.title }
            // Every resource reaches curriculumViewModel; only Training data changes the toolbar
            // title.
            curriculumViewModel.onCurriculum(resource)
        }

        detailsFragmentViewModel.mediator.observe(viewLifecycleOwner) {
            // Stored for outside readers and sent on to the header's actions.
            trainingActions = it
            curriculumViewModel.onActions(it)
        }

        // LiveData gives its current value on observe, so an already-true connectivity value
        // starts a load on top of the initial one.
        unifiedViewModel?.observe(viewLifecycleOwner) { isActive ->
            if (isActive) {
                onRetryClick()
            }
        }

        detailsFragmentViewModel.trainingMetaFlow?.observe(viewLifecycleOwner) {
            // Each training meta emission rebuilds the tabs through the adapter.
            adapter.notifyDataSetChanged()
        }

        // The menu lives as long as the view; only the language item is handled, and other items
        // return false.
        binding.toolbar.addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_detail, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.menu_language_selection) {
                    languageViewModel.showLanguageSelection()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner)

        // Outside multi-nav mode, a "LangSelection" result on the activity's fragment manager
        // reloads the training in the chosen language.
        if (!isFromMultiNav) {
            activity?.supportFragmentManager?.setFragmentResultListener(
                "LangSelection",
                viewLifecycleOwner
            ) { _, _ ->
                onRetryClick()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // This stream, actionsState and detailsState all set the same spinner flag, so the
            // latest emission decides what is shown.
            detailsFragmentViewModel.isRefreshing.collect {
                binding.swipeRefresh.isRefreshing = it
            }
        }

        adjustTabMargins(requireContext(), binding.unifiedCurriculumDetailTabs)
    }
}
