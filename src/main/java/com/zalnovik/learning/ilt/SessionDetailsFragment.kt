/*
 * Shows the details of one training session: a header, a description, action and offline state,
 * and a three-tab pager with the part schedule, the details and the attendance and result.
 * onAttach takes the view model factory, image loader and connectivity source from the app
 * component. onViewCreated then loads the training into view models scoped to the
 * graphSessionDetails navigation graph and subscribes to their live data for the view's lifetime.
 * Those view models are built through viewModelFactory, so it must be set in onAttach before any
 * of them is touched. All view setup is skipped when the factory is null.
 */
package com.zalnovik.learning.ilt

import timber.log.Timber

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.getThemeColors
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import unnamed.AccessibilityUtils
import unnamed.AppAnalytics
import unnamed.AmplitudeEventTracker
import unnamed.TrainingResultFragment
import unnamed.ColorBlender
import unnamed.DetailViewUtils
import unnamed.DetailsDataListFragment
import unnamed.FragmentItems
import unnamed.ImageRequestFactory
import unnamed.GuidelineUtil
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.ilt.SessionDetail
import unnamed.Resource
import unnamed.adjustTabMargins
import unnamed.NetworkConnectivityLiveData
import unnamed.PartListFragment
import unnamed.SessionDetailsViewModel
import unnamed.SessionDetailsBinding
import unnamed.SessionDetailsFragmentArgs
import unnamed.TabPagerAdapter
import unnamed.ThemeColorCache
import unnamed.TrainingDetailViewModel
import unnamed.TrainingViewModel
import unnamed.BundleBuilder.createBundle
import unnamed.handleActionStateOnNetworkChange
import unnamed.handleActionsForAllNetworkState
import unnamed.FragmentUtils.isActivityFinished
import unnamed.runWhenAttached
import unnamed.setOptionalText
import unnamed.setQuickLinks
import unnamed.setTextOrDefault
import unnamed.showUtilityMenu
import unnamed.updateOfflineStatusWithFade
import unnamed.updateUI

class SessionDetailsFragment : Fragment() {

    /**
     * Assigned only inside the factory-guarded block of onViewCreated, so reading it when the
     * factory was null throws.
     */
    private lateinit var adapter: TabPagerAdapter
    /**
     * Set in onCreateView and replaced on each view creation; setDescription, bindTraining and the
     * other helpers that use it throw if called before the first onCreateView.
     */
    lateinit var binding: SessionDetailsBinding

    var networkConnectivity: NetworkConnectivityLiveData? = null

    lateinit var glide: ImageRequestFactory

    /**
     * Stays null if the app component is null at attach time; the view model delegates then fail
     * in requireNotNull when first accessed.
     */
    var viewModelFactory: ViewModelProvider.Factory? = null

    private val navArgs by navArgs<SessionDetailsFragmentArgs>()
    private val secondaryViewModel: TrainingViewModel by navGraphViewModels(R.id.graphSessionDetails) { requireNotNull(viewModelFactory) }
    private val tertiaryViewModel: TrainingDetailViewModel by navGraphViewModels(R.id.graphSessionDetails) { requireNotNull(viewModelFactory) }
    /**
     * Graph-scoped through navGraphViewModels, so its state, including the initialized flag,
     * outlives this fragment's view and is shared with other destinations in graphSessionDetails.
     */
    val viewModel: SessionDetailsViewModel by navGraphViewModels(R.id.graphSessionDetails) { requireNotNull(viewModelFactory) }

    private val backListener = {
        view?.findNavController()?.popBackStack()
    }

    /**
     * Picks the analytics screen name from the navigation argument, for example EVENT_DETAILS when
     * the screen was opened from an event detail.
     */
    val detailsTitle: String
        get() = (if (navArgs.isOpenedFromEventDetail){
            AmplitudeEventTracker.ScreenName.EVENT_DETAILS
        }else {
            AmplitudeEventTracker.ScreenName.SESSION_DETAILS
        }).value

    /**
     * Prefers the cached colors; otherwise it computes them from the user's theme on every read
     * and keeps the first and third theme colors. The fallback needs an attached context because
     * of requireContext.
     */
    val themeColorPair: Pair<Int, Int>
        get() = ThemeColorCache.colors ?: run {
            val themeColors = getThemeColors(viewModel.user.theme.target, requireContext())
            Pair(themeColors.first, themeColors.third)
        }

    override fun onAttach(context: Context) {
        (LearningApp.component)?.apply {
            this@SessionDetailsFragment.viewModelFactory = this.viewModelFactory.get()
            glide = this.imageRequestFactory.get()
            networkConnectivity = this.networkConnectivityLiveData.get()
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the layout guidelines when the configuration changes without the view being
        // recreated.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            SessionDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a factory the view model delegates cannot be created, so the whole setup below
        // depends on this guard.
        viewModelFactory?.also {
            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

            // Set background tint using blended theme colors
            val primaryThemeColor = themeColorPair.first
            // Mixes the primary theme color with white at factor 0.7 to get the lighter tint used
            // behind the mobile warning.
            val disabledContainerBlended =
                ColorBlender.blend(0.7f, primaryThemeColor, Color.WHITE)
            binding.mobileEnabledWarningMessage.backgroundTintList =
                ColorStateList.valueOf(disabledContainerBlended)

            viewModel.apply {
                // Runs on every view creation. The curriculum event is then seeded only when
                // empty, so a value kept by the graph-scoped view model is not overwritten.
                this.loadTraining(navArgs.trainingLoId, navArgs.curriculumMetadata)
                val liveData = this.curriculumEvent
                if (liveData.value == null) {
                    Timber.v("SessionDetailViewModel sessionMetaDataLive value is null, assigning...")
                    liveData.value = Pair(navArgs.trainingLoId, navArgs.curriculumMetadata)
                }
            }

            binding.swipeRefresh.setOnRefreshListener {
                // The spinner is hidden at once rather than when the refresh finishes.
                binding.swipeRefresh.isRefreshing = false
                viewModel.refreshByRootCurriculum()
                true
            }

            // Read once here and not observed, so a training that arrives later does not fill the
            // thumbnail, header or title through this path.
            viewModel.training?.also { training ->
                loadThumbnail(training)
                bindTraining(training)
                showTitle(training.title)
            }

            viewModel.learningObject?.also { learningObject ->
                val observer = Observer<Pair<LearningObject?, String>> {
                    updateUI(it.first, it.second)
                }
                learningObject.observe(viewLifecycleOwner, observer)
            }

            // A null resource passes null on to setQuickLinks.
            val eventObserver = Observer<Resource<SessionDetail>?> {
                setQuickLinks(it?.data)
            }
            viewModel.mappedCurriculumEvent.observe(viewLifecycleOwner, eventObserver)

            val primaryAllowedObserver = Observer<List<TrainingAction>?> { actions ->
                handleActionsForAllNetworkState(actions)
            }
            viewModel.actions.observe(viewLifecycleOwner, primaryAllowedObserver)


            // When connectivity changes, the cached action list is re-evaluated against the new
            // state; nothing happens while actionsList is null.
            networkConnectivity?.also { connectivity ->
                connectivity.observe(viewLifecycleOwner, Observer {
                    viewModel.actionsList?.also { actions ->
                        handleActionStateOnNetworkChange(actions, it)
                    }
                })
            }

            viewModel.offlineInfoFlow?.also {
                // Null offline info emissions are ignored and leave the current status untouched.
                it.observe(viewLifecycleOwner, { offlineInfo ->
                    offlineInfo?.let {
                        updateOfflineStatusWithFade(offlineInfo)
                    }
                })
            }

            // The provider is bound to the view lifecycle at RESUMED, so the menu exists only
            // while the fragment is resumed and is removed with the view.
            if (!isActivityFinished()) {
                binding.toolbar.addMenuProvider(
                    object : MenuProvider {

                        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                            // Add menu items here
                            menuInflater.inflate(R.menu.menu_detail_fragment, menu)
                            val menuItem = menu.findItem(R.id.menu_item_fragment)
                            menuItem.isVisible = true
                        }

                        // Returns true for the utility menu item and for home; any other item
                        // returns false so other handlers can take it.
                        override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
                            R.id.menu_item_fragment -> {
                                showUtilityMenu()
                                true
                            }

                            android.R.id.home -> {
                                requireActivity().onBackPressed()
                                true
                            }

                            else -> false
                        }
                    }, this@SessionDetailsFragment.viewLifecycleOwner, Lifecycle.State.RESUMED
                )
            }


            // Each true emission triggers a refresh by root curriculum; false does nothing.
            viewModel.priceVisible.also { live ->
                live.observe(viewLifecycleOwner) {
                    val sessionEventRefresher = Observer<Boolean> { refresh ->
                        if (refresh) {
                            viewModel.refreshByRootCurriculum()
                        }
                    }
                    sessionEventRefresher.onChanged(it)
                }
            }

            // register a fragment with its title
            val listOfFragments = arrayListOf<FragmentItems>()
            // The order of this list sets the tab order: schedule at position 0, details at 1,
            // attendance and result at 2.
            val partListPair = FragmentItems(
                PartListFragment(),
                getString(R.string.res_part_schedule)
            )

            listOfFragments.add(partListPair)

            // Gives the details tab the calling graph id and a request type as arguments.
            val bundle = createBundle(
                "CALLER_GRAPH_ID" to R.id.graphSessionDetails,
                "requestType" to "SHOW_SESSION_DETAILS"
            )
            val detailPair = FragmentItems(
                DetailsDataListFragment().apply {
                    this.arguments = bundle
                },
                getString(R.string.res_details)
            )
            listOfFragments.add(detailPair)

            val attendancePair = FragmentItems(
                TrainingResultFragment(),
                getString(R.string.res_attendance_and_result)
            )
            listOfFragments.add(attendancePair)

            // set the tab adapter and attach it to the view pager
            adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, listOfFragments)
            binding.viewPager.adapter = adapter

            // Each tab's text comes from the adapter's page title at the same position.
            TabLayoutMediator(
                binding.sessionDetailTabs,
                binding.viewPager
            ) { tab, position ->
                tab.text = adapter.getPageTitle(position)
            }.attach()

            // Apply the theme's primary color to the tab indicator
            val indicatorColor = themeColorPair.first
            binding.sessionDetailTabs.setSelectedTabIndicatorColor(indicatorColor)

            adjustTabMargins(requireContext(), binding.sessionDetailTabs)
            // analytics
            if (!viewModel.initialized) {
                viewModel.apply {
                    appAnalytics.logAmplitudeEventWithProperties(
                        AppAnalytics.AmplitudeEventType.VIEW_LEARNING_DETAILS,
                        AmplitudeEventTracker().apply {
                            putTrainingProperties(
                                navArgs.trainingType,
                                navArgs.trainingLoId,
                                curriculumEventMeta?.rootCurriculumId ?: navArgs.trainingLoId,
                                navArgs.isInUserTranscript
                            )
                        }
                    )
                    initialized = true
                }
            }
        }
    }

    /**
     * Turns the HTML into plain text and removes object replacement characters. It then collapses
     * any run of two or more whitespace characters, newlines included, into one space, and shows
     * only the text before the first remaining newline. For example, "Intro  text\nMore" becomes
     * "Intro text\nMore" and then "Intro text", but "Intro\n\nMore" becomes "Intro More" and is
     * kept whole. The full HTML still goes to the expandable text, whose callback logs the
     * full-description view.
     */
    fun setDescription(htmlStr: String) {
        val plainText = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_COMPACT).toString().replace("\uFFFC", "")
        var summary = Regex("\\s{2,}").replace(plainText, " ")
        // Show only the first line of the plain-text description
        if (summary.indexOf("\n") != -1) {
            summary = summary.substring(0, summary.indexOf("\n"))
        }
        binding.sessionDescriptionParent.visibility = View.VISIBLE
        binding.sessionDescription.text = summary
        AccessibilityUtils.applyTextAccessibility(binding.sessionDescription)
        DetailViewUtils.setupExpandableText(
            binding.sessionDescription,
            htmlStr,
            themeColorPair.first,
            getString(R.string.lo_details_view_full_description)
        ) {
            viewModel.logViewFullDescription(detailsTitle)
        }
    }

    fun showTitle(title: String?) {
        // The title is set through runWhenAttached rather than directly.
        runWhenAttached {
            binding.toolbar.title = title
        }
    }

    private fun updateGuidelines(isLandscape: Boolean) {
        // Both flags default to false when the fragment has no activity. The same landscape and
        // tablet flags are applied to the header, pager and primary action guideline pairs.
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
            binding.guidelineLeftViewPager,
            binding.guidelineRightViewPager,
            isLandscape,
            isTablet,
            is600Tablet
        )
        GuidelineUtil.applyGuidelinePercents(
            binding.guidelineLeftPrimaryAction,
            binding.guidelineRightPrimaryAction,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    /**
     * Loads only when there is a thumbnail URL and an attached activity, and skips the load if the
     * image view already shows a drawable, so repeated calls on the same view do not reload it.
     */
    fun loadThumbnail(training: Training) {
        val activity = activity
        if (training.thumbnailURL != null && activity != null) {
            if (binding.thumbnail.drawable == null) {
                glide.loadDrawable(activity, training.thumbnailURL)
                    ?.placeholder(R.drawable.ic_modern_default_learning_image)
                    ?.into(binding.thumbnail)
            }
        }
    }

    fun bindTraining(training: Training) {
        binding.trainingType.text = training.localizedType
        binding.sessionTitle.text = training.title
        AccessibilityUtils.markAsHeading(binding.sessionTitle)
        val mobileEnabled = training.isMobileCombined
        // The warning is shown only for trainings that are not mobile combined.
        binding.mobileEnabledWarningMessage.visibility =
            if (!mobileEnabled) View.VISIBLE else View.GONE

        binding.trainingDuration.setOptionalText(training.durationString)
        // setTextOrDefault returns a Boolean here, and that result alone decides whether the
        // status label group is visible.
        binding.secondaryInfo.secondValue.setTextOrDefault(training.localizedStatus, null).apply {
            binding.secondaryInfo.secondLabel.text = getString(R.string.lo_details_status)
            binding.secondaryInfo.secondLabelGroup.visibility =
                (if (this) View.VISIBLE else View.GONE)
        }
        binding.requestExemptionPendingTextView.setOptionalText(training.requestExemptionLabel)

    }

    companion object {
        /**
         * Returns the first action whose primary flag matches isPrimary, paired with whether one
         * was found. For example, [secondary A, primary B] with isPrimary true gives (true, B),
         * and an empty list gives (false, null).
         */
        fun List<TrainingAction>.findAction(isPrimary: Boolean): Pair<Boolean, TrainingAction?> {
            val result = firstOrNull { if (isPrimary) it.isPrimary else !it.isPrimary }
            return Pair(result != null, result)
        }
    }
}
