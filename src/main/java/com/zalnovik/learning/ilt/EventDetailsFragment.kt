/*
 * Shows one training event as a screen: a header with thumbnail, title, type, due date and status,
 * plus a pager with a sessions tab and a details tab. Fields injected in onAttach supply the view
 * model factory, the image loader and the connectivity monitor. onViewCreated needs those fields,
 * and setupContent then loads the training and hands each LiveData stream to a callback object or
 * to local binding methods. Event metadata comes back later and rewrites the first tab's title and
 * the second tab's rows.
 */
package com.zalnovik.learning.ilt

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.getThemeColors as resolveThemeColors
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import unnamed.ColorBlender
import unnamed.DetailsDataListFragment
import unnamed.FragmentEventDetailsBinding
import unnamed.EventDetailsMenuCallback
import unnamed.EventErrorCallback
import com.zalnovik.learning.ilt.FragmentArgumentsGetter
import unnamed.FragmentUtils
import unnamed.GuidelineUtil
import unnamed.ImageRequestFactory
import unnamed.LearningFilterViewModel
import unnamed.LoadingStateCallback
import unnamed.MoreActionsHandler
import unnamed.NetworkConnectivityLiveData
import unnamed.OpenWebViewNavigator
import unnamed.SessionListFragment
import unnamed.DetailViewUtils
import unnamed.adjustTabMargins
import unnamed.TabPagerAdapter
import unnamed.AccessibilityUtils
import unnamed.ThemeColorCache
import unnamed.ToolbarTitleOperation
import unnamed.TrainingActionsCallback
import unnamed.TrainingDetailsCallback
import unnamed.TrainingRefreshListener
import unnamed.TrainingSessionViewModel
import unnamed.TrainingViewModel
import unnamed.ConnectivityCallback
import unnamed.UserRoleCallback
import unnamed.setOptionalText
import unnamed.setDueDate
import unnamed.setTextOrDefault
import androidx.lifecycle.ViewModelProvider
import unnamed.FragmentItems

class EventDetailsFragment : Fragment() {

    /**
     * Builds every view model below. If injection never ran, onViewCreated skips all setup.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var glide: ImageRequestFactory

    lateinit var binding: FragmentEventDetailsBinding

    lateinit var adapter: TabPagerAdapter

    /**
     * Nullable, so the connectivity observer in setupContent is simply not registered when nothing
     * was injected.
     */
    @Inject
    @JvmField
    var networkMonitor: NetworkConnectivityLiveData? = null

    /**
     * Scoped to this fragment, so its state (sessionId, viewEventLogged, trainingResult) outlives
     * view recreation but not the fragment.
     */
    val eventViewModel: TrainingSessionViewModel by viewModels { viewModelFactory }

    private val navigationViewModel: LearningFilterViewModel by navGraphViewModels(R.id.graphEventDetails) { viewModelFactory }

    private val navArgs: FragmentArgumentsGetter by navArgs()

    /**
     * Scoped to the graphEventDetails back stack entry, so other destinations in that graph that
     * ask for a TrainingViewModel get this same instance.
     */
    val actionViewModel: TrainingViewModel by navGraphViewModels(R.id.graphEventDetails) { viewModelFactory }

    /**
     * It has the same class and graph scope as navigationViewModel, so both resolve to the one
     * instance kept by that graph's back stack entry.
     */
    private val contentFilterViewModel: LearningFilterViewModel by navGraphViewModels(R.id.graphEventDetails) { viewModelFactory }

    val menuProvider = MoreActionsHandler(this)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are set before later lifecycle
        // steps read them. A null component leaves them unset.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    /**
     * Android calls this only when the activity handles the change itself, so the view is kept and
     * only the guideline percents are recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The container is passed for layout parameters only. The fragment manager attaches the
        // root itself.
        binding = FragmentEventDetailsBinding.inflate(inflater, container, /* attachToRoot= */ false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the factory, reading any view model would throw, so the screen stays as
        // inflated.
        if (::viewModelFactory.isInitialized) {
            binding.toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            val themeColor = getThemeColors().first
            binding.mobileEnabledWarningMessage.backgroundTintList =
                    ColorStateList.valueOf(ColorBlender.blend(0.7f, themeColor, Color.WHITE))
            // With no result yet (first load), alternateLoId wins when present. Once a result is
            // held, the view is being recreated and loId is used.
            if (eventViewModel.trainingResult.value == null) {
                navArgs.alternateLoId?.let { setupContent(it) } ?: setupContent(navArgs.loId)
            } else {
                setupContent(navArgs.loId)
            }

            // The flag lives in the fragment-scoped view model, so returning to this screen or
            // recreating its view does not log the view event twice.
            if (!eventViewModel.viewEventLogged) {
                eventViewModel.logViewEvent(
                    navArgs.callerScreen,
                    navArgs.loId,
                    eventViewModel.sessionId,
                    navArgs.callerId,
                    "NONE",
                )
                eventViewModel.viewEventLogged = true
            }
        }
    }

    private fun setupContent(trainingLoId: String) {
        // The session id is stored before loadTraining so the view model has it during that load.
        eventViewModel.sessionId = navArgs.sessionId
        eventViewModel.loadTraining(trainingLoId, navArgs.sessionId)
        binding.swipeRefreshLayout.setOnRefreshListener(TrainingRefreshListener(this, trainingLoId))

        // A training already cached in the view model is drawn at once instead of waiting for an
        // observer to fire.
        eventViewModel.training?.run {
            loadThumbnail(this)
            bindTraining(this)
            showTitle(title)
        }
        // The training's answers (read anew each time the screen is shown) draw it again, as a withdraw changed it.
        eventViewModel.trainingResult.observe(viewLifecycleOwner) { resource ->
            (resource?.data as? Training)?.let { loadThumbnail(it); bindTraining(it); showTitle(it.title) }
        }
        // These streams are nullable, so their observers are registered only when the view model
        // exposes them.
        eventViewModel.trainingDetails?.observe(viewLifecycleOwner, TrainingDetailsCallback(this, 1))
        eventViewModel.loadingState.observe(viewLifecycleOwner, LoadingStateCallback(this, 1))
        eventViewModel.errorEvent.observe(viewLifecycleOwner, EventErrorCallback(this, 0))
        networkMonitor?.observe(viewLifecycleOwner, ConnectivityCallback(this, 0))
        eventViewModel.userRole?.observe(viewLifecycleOwner, UserRoleCallback(this, 1))
        // The menu is added only when the fragment is not embedded, and only while the view
        // lifecycle is at least RESUMED.
        if (!FragmentUtils.isEmbedded(this)) {
            binding.toolbar.addMenuProvider(EventDetailsMenuCallback(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
        eventViewModel.trainingActions.observe(viewLifecycleOwner, TrainingActionsCallback(this, 0))

        // Tabs: upcoming sessions first, then the event details
        val tabs = ArrayList<FragmentItems>()
        // Starts with a count of 0. The real count replaces it when mappedEventMetaData arrives.
        val sessionsTitle = resources.getQuantityString(R.plurals.res_upcoming_sessions_count, 0, 0)
        val sessionsArguments = bundleOf("trainingLoId" to trainingLoId, "graphId" to R.id.graphEventDetails)
        val sessionsFragment: Fragment = SessionListFragment()
        sessionsFragment.arguments = sessionsArguments
        tabs.add(FragmentItems(sessionsFragment, sessionsTitle))
        val detailsTitle = getString(R.string.res_details)
        val detailsArguments = bundleOf(
            "CALLER_GRAPH_ID" to R.id.graphEventDetails,
            "requestType" to "SHOW_EVENT_DETAILS",
        )
        val detailsFragment: Fragment = DetailsDataListFragment()
        detailsFragment.arguments = detailsArguments
        tabs.add(FragmentItems(detailsFragment, detailsTitle))
        // Child fragments use childFragmentManager and the view lifecycle, so both tabs go away
        // with this view.
        adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabs)
        binding.eventDetailViewPager.adapter = adapter
        TabLayoutMediator(binding.eventDetailTabs, binding.eventDetailViewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
        // The tab indicator uses the same primary theme colour as the banner and description.
        binding.eventDetailTabs.setSelectedTabIndicatorColor(getThemeColors().first)
        adjustTabMargins(requireContext(), binding.eventDetailTabs)
        // The event's details (the sessions tab's view model, mappedEventMetaData) title the sessions tab with their
        // count and fill the details tab's rows (the graph's filter view model, which DetailsDataListFragment reads).
        eventViewModel.mappedEventMetaData.observe(viewLifecycleOwner) { resource ->
            val event = resource.data ?: return@observe
            // For example, three ids give the "3 upcoming sessions" form of the plural.
            val count = event.sessionTrainingIdList.trainingIds.size
            adapter.items[0].title = resources.getQuantityString(R.plurals.res_upcoming_sessions_count, count, count)
            // The title is changed in place without notifying the adapter, so the existing tab's
            // text is set directly.
            binding.eventDetailTabs.getTabAt(0)?.text = adapter.getPageTitle(0)
            contentFilterViewModel.pairsLiveData.value = detailRows(event)
        }
    }

    /**
     * The cached pair is returned when present. Otherwise the pair is computed from the user's
     * theme on every call, and it is not stored here.
     */
    fun getThemeColors(): Pair<Int, Int> {
        return ThemeColorCache.colors ?: run {
            val theme = eventViewModel.user.theme.target
            val colors = resolveThemeColors(theme, requireContext())
            // Of the three resolved colours, only the first and third are kept.
            colors.first to colors.third
        }
    }

    fun showDescription(htmlStr: String) {
        // Html.fromHtml puts U+FFFC where an embedded object such as an image was, so that
        // character is removed from the plain text.
        val cleanDescription = Html
            .fromHtml(htmlStr, Html.FROM_HTML_MODE_COMPACT).toString()
            .replace("\uFFFC", "")
        // \s also matches newlines, so "Intro\n\nMore" becomes "Intro More", while a single
        // newline in "Intro\nMore" survives.
        val normalizedDescription = cleanDescription.replace("\\s{2,}".toRegex(), " ")
        // Only the text before the first remaining newline is shown, so "Intro\nMore" displays
        // "Intro".
        val indexOfLineBreak = normalizedDescription.indexOf("\n", 0)
        val descriptionText = if (indexOfLineBreak != -1) {
            normalizedDescription.substring(0, indexOfLineBreak)
        } else {
            normalizedDescription
        }

        binding.eventDescriptionParent.visibility = View.VISIBLE
        binding.eventDescription.text = descriptionText
        AccessibilityUtils.applyTextAccessibility(binding.eventDescription)
        // The expandable view gets the full original HTML, not the shortened text, along with a
        // link label and a navigator that opens a web view.
        DetailViewUtils.setupExpandableText(
            binding.eventDescription,
            htmlStr,
            getThemeColors().first,
            getString(R.string.lo_details_view_full_description),
            OpenWebViewNavigator(this),
        )
    }

    private fun showTitle(title: String?) {
        val operation = ToolbarTitleOperation(this, title)
        // requireContext throws when detached, and this can be called synchronously from
        // setupContent, so the title is applied only while attached.
        if (isAdded && context != null) {
            operation.invoke(requireContext())
        }
    }

    private fun updateGuidelines(isLandscape: Boolean) {
        // Without an activity, both layout flags default to false.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600tabletLayout = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        // The content, pager and primary action columns all get the same flags, so they line up.
        GuidelineUtil.applyGuidelinePercents(binding.guidelineLeft, binding.guidelineRight, isLandscape, isTablet, is600tabletLayout)
        GuidelineUtil.applyGuidelinePercents(binding.guidelineLeftViewPager, binding.guidelineRightViewPager, isLandscape, isTablet, is600tabletLayout)
        GuidelineUtil.applyGuidelinePercents(binding.guidelineLeftPrimaryAction, binding.guidelineRightPrimaryAction, isLandscape, isTablet, is600tabletLayout)
    }

    private fun loadThumbnail(training: Training) {
        val activity = activity
        // Nothing is loaded when the training has no thumbnail URL or the fragment has no
        // activity.
        if (training.thumbnailURL != null && activity != null) {
            // bindTraining and this method run on every trainingResult emission, and loading only
            // into an empty view avoids reloading the image each time.
            if (binding.thumbnail.drawable == null) {
                // Each step is null-safe, so a null request from loadDrawable skips the
                // placeholder and the load.
                glide.loadDrawable(activity, training.thumbnailURL)
                    ?.placeholder(R.drawable.ic_modern_default_learning_image)
                    ?.into(binding.thumbnail)
            }
        }
    }

    private fun bindTraining(training: Training) {
        val typeString = training.localizedType
        binding.type.text = typeString
        binding.eventTitle.text = training.title
        AccessibilityUtils.markAsHeading(binding.eventTitle)

        // The banner is shown only for trainings that are not mobile combined.
        binding.mobileEnabledWarningMessage.visibility =
            if (!training.isMobileCombined) View.VISIBLE else View.GONE

        // The due date section appears when there is a non-blank status or a due date. For
        // example, a blank status with a due date still shows it.
        if (!training.localizedStatus.isNullOrBlank() || training.dueDate != null) {
            binding.dueDateLayout.tvDueDateValue.setDueDate(
                training.dueDate,
                eventViewModel.user.dateFormat,
                eventViewModel.user.timeZoneUtcOffsetOfUser,
            )
            // The status group's visibility follows the result of setTextOrDefault. The fallback
            // "not available" text is offered only for trainings in the user's transcript;
            // otherwise the fallback is null.
            binding.dueDateLayout.statusGroup.visibility = if (
                binding.dueDateLayout.tvStatusValue.setTextOrDefault(
                    training.localizedStatus,
                    if (training.isInUserTranscript) getString(R.string.res_not_available_pascal_case) else null,
                )
            ) View.VISIBLE else View.GONE
            binding.dueDateSection.visibility = View.VISIBLE
            binding.requestExemptionPendingTextView.setOptionalText(training.requestExemptionLabel)
        } else {
            binding.dueDateSection.visibility = View.GONE
        }
        binding.trainingDuration.setOptionalText(training.durationString)
        // The inactive label appears only for trainings that are not active.
        binding.loDetailsInActive.visibility = if (!training.isActive) View.VISIBLE else View.GONE
    }

    /**
     * In detailRows, a value containing a comma takes the plural label: "A, B" as provider gives
     * details_providers, "A" gives details_provider. Null fields yield no row.
     */
    companion object {
        /**
         * Finds the first action that is primary (or not primary, if [primary] is false)
         * and pairs it with whether one was found.
         */
        @JvmStatic
        fun findTrainingAction(actions: List<TrainingAction>, primary: Boolean): Pair<Boolean, TrainingAction?> {
            // For example, with [secondary X, primary Y] and primary = true, the result is (true,
            // Y). An empty list gives (false, null).
            val action = actions.firstOrNull { if (primary) it.isPrimary else !it.isPrimary }
            return Pair(action != null, action)
        }

        /** The details tab's rows of [event] (a label and its text), as DetailsDataListFragment shows them. */
        fun detailRows(event: com.zalnovik.learning.models.ilt.EventDetail): List<Pair<Int, String>> = listOfNotNull(
            event.provider?.let { Pair(if (it.contains(",")) R.string.details_providers else R.string.details_provider, it) },
            event.availableLanguages?.let { Pair(if (it.contains(",")) R.string.details_langauges else R.string.details_langauge, it) },
            event.subjectsString?.let { Pair(if (it.contains(",")) R.string.details_subjects else R.string.details_subject, it) },
            event.objectivesString?.let { Pair(if (it.contains(",")) R.string.details_objectives else R.string.details_objective, it) },
            event.eventNumber?.let { Pair(R.string.details_eventNumber, it) }
        )
    }
}
