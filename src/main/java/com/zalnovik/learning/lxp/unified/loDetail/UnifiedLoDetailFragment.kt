/*
 * Hosts a Compose screen for one learning-object detail. onCreateView builds a ComposeView themed
 * with colours from LoDetailsViewModel and renders UnifiedLoDetailContent with this fragment and
 * that view. onViewCreated loads the item from the navigation arguments through
 * detailViewModel.loadLO and records a view analytics event once per view model. It also wires
 * relayout requests, then either multi-nav completion handling or the language-chooser result,
 * depending on isFromMultiNav. Taps arrive in onSmartCardAction as CourseAction values and become
 * navigations, toasts or calls on the activity-scoped SocialActionViewModel, and onAttach must
 * inject dependencies before any view-model property is read.
 */
package com.zalnovik.learning.lxp.unified.loDetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.goals.GenericChooserBean
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.detailviewmodel.getLanguageLabel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import unnamed.AppAnalytics
import unnamed.CourseAction
import unnamed.ImageRequestFactory
import unnamed.LoDetailsViewModel
import unnamed.MultiNavViewModel
import unnamed.NetworkConnectivityLiveData
import unnamed.SecureStoragePreferences
import unnamed.SmartCardRepository
import unnamed.SocialActionViewModel
import unnamed.TrainingActionButtons
import unnamed.UnifiedLoDetailFragmentArgs
import unnamed.bookmarkCard
import unnamed.isNetworkAvailable
import unnamed.likeCard
import unnamed.showToast

class UnifiedLoDetailFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView so the layout-update collector can reach the
     * current view; null outside that window.
     */
    var composeView: ComposeView? = null

    /**
     * The arguments are parsed lazily on the first navArgs.value, and reading it while the
     * fragment has no arguments bundle throws IllegalStateException.
     */
    val navArgs: NavArgsLazy<UnifiedLoDetailFragmentArgs> = NavArgsLazy(UnifiedLoDetailFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Every view-model property needs this factory; onViewCreated checks isInitialized so that
     * missing injection skips setup instead of failing on first use.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData

    /**
     * These are setter-injected and nullable, so they stay null when injection does not run.
     */
    @set:Inject
    var lxpRepository: ISmartCardDetailViewRepository? = null

    @set:Inject
    var analyticsManager: AppAnalytics? = null

    @set:Inject
    var lxpCache: SmartCardRepository? = null

    @set:Inject
    var imageLoader: ImageRequestFactory? = null

    @set:Inject
    var configStore: SecureStoragePreferences? = null

    /**
     * Defaults to false when the key or the whole bundle is missing, and it decides which
     * observers onViewCreated registers.
     */
    val isFromMultiNav by lazy {
        arguments?.getBoolean("isFromMultiNav", false) ?: false
    }

    /**
     * Falls back to 0 when absent; here it is only forwarded to the comments screen.
     */
    val detailGraphId by lazy {
        arguments?.getInt("detailGraphId") ?: 0
    }

    /**
     * Scoped to the activity, so like, bookmark and comment state is shared with other fragments
     * that request this model from the same activity.
     */
    val lxpDetailsViewModel: SocialActionViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[SocialActionViewModel::class.java]
    }

    /**
     * Also activity-scoped; it is read only on the isFromMultiNav path.
     */
    val multiNavViewModel: MultiNavViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[MultiNavViewModel::class.java]
    }

    /**
     * A missing key or any non-String value yields ""; requireArguments throws when the fragment
     * has no arguments at all.
     */
    val navigationSource by lazy {
        (requireArguments().getSerializable("navigation_source") as? String) ?: ""
    }

    /**
     * Unlike the two activity-scoped models, this one belongs to this fragment and is kept across
     * configuration changes.
     */
    val detailViewModel: LoDetailsViewModel by viewModels { viewModelFactory }

    // First: primary colour, second: secondary colour (ARGB ints)
    val themeColors: Pair<Int, Int> by lazy {
        // Evaluated once on first use, so later colour changes in the view model are not picked up
        // by this fragment instance.
        detailViewModel.getThemeColors()
    }

    /**
     * Returns early when the screen state has no smart card yet, so every action is ignored until
     * one is loaded; actions not listed reach the else branch and do nothing.
     */
    fun onSmartCardAction(action: CourseAction) {
        val smartCard = detailViewModel.screenState.value.smartCardModel ?: return
        when (action) {
            CourseAction.MORE_DESCRIPTION -> {
                val description = smartCard.cardDescription ?: ""
                // Navigates only while this fragment or the smart card navigation host is the
                // current destination, so a second tap after the web view has opened does not
                // navigate again from the wrong destination.
                if (findNavController().currentDestination?.id == R.id.unifiedLoDetailFragment ||
                    findNavController().currentDestination?.id == R.id.smartCardNavigationFragment
                ) {
                    // A null description is sent as an empty string under webViewData, with
                    // loadWithUrl set to true.
                    findNavController().navigate(
                        R.id.showWebView,
                        bundleOf(
                            "webViewData" to description,
                            "title" to getString(R.string.playlist_description),
                            "loadWithUrl" to true
                        ),
                        null
                    )
                }
            }

            CourseAction.LIKE_CARD -> likeCard(lxpDetailsViewModel)

            CourseAction.VIEW_LIKED_USERS -> {
                // The like count is both the plural selector and the format argument; for example,
                // a count of 1 picks the singular form and shows 1.
                val title = resources.getQuantityString(
                    R.plurals.title_liked_user,
                    lxpDetailsViewModel.uiState.value.likeCount,
                    lxpDetailsViewModel.uiState.value.likeCount
                )
                navigateToUserList(LXPUserListType.LIKED_USERS, title, smartCard.smartCardId)
            }

            CourseAction.PRIVATE_TAG_CLICK -> {
                // Launched on the fragment's lifecycleScope, so the call is cancelled when the
                // fragment is destroyed, not when only its view is.
                lifecycleScope.launch {
                    detailViewModel.onPrivateTagClicked()
                }
            }

            CourseAction.COMMENT -> {
                // When offline, the tap is dropped without a toast, unlike the channel,
                // collaborator and group taps.
                if (requireContext().isNetworkAvailable()) {
                    findNavController().navigate(
                        R.id.lxpComments,
                        Bundle().apply {
                            putString("cardId", lxpDetailsViewModel.uiState.value.cardId)
                            // The fragment's hash code identifies this instance to the comments
                            // screen.
                            putString("fragmentHash", hashCode().toString())
                            putBoolean("canLike", lxpDetailsViewModel.uiState.value.canLike)
                            putInt("detailGraphId", detailGraphId)
                            putBoolean("isFromMultiNav", isFromMultiNav)
                        },
                        null
                    )
                }
            }

            CourseAction.BOOKMARK -> bookmarkCard(lxpDetailsViewModel)

            CourseAction.IMAGE_EXPAND_ICON_CLICK -> {
                val card = detailViewModel.screenState.value.smartCardModel
                // The card is read again here, and navigation is skipped when it has no image URL.
                if (card?.cardImageURL != null) {
                    findNavController().navigate(
                        R.id.lxpImageViewer,
                        Bundle().apply {
                            putString("imageUrl", card.cardImageURL)
                        },
                        null
                    )
                }
            }

            CourseAction.CHANNEL_TAP -> {
                if (requireContext().isNetworkAvailable()) {
                    // A null channel list counts as 0 for both the plural choice and the shown
                    // number; collaborators and groups below follow the same rule.
                    val title = resources.getQuantityString(
                        R.plurals.title_shared_channel,
                        smartCard.channels?.size ?: 0,
                        smartCard.channels?.size ?: 0
                    )
                    navigateToUserList(LXPUserListType.CHANNELS, title, smartCard.smartCardId)
                } else {
                    requireContext().showToast(R.string.you_re_currently_offline)
                }
            }

            CourseAction.COLLABORATOR_TAP -> {
                if (requireContext().isNetworkAvailable()) {
                    val title = resources.getQuantityString(
                        R.plurals.title_collaborator,
                        smartCard.contributors?.size ?: 0,
                        smartCard.contributors?.size ?: 0
                    )
                    navigateToUserList(LXPUserListType.COLLABORATORS, title, smartCard.smartCardId)
                } else {
                    requireContext().showToast(R.string.you_re_currently_offline)
                }
            }

            CourseAction.GROUP_TAP -> {
                if (requireContext().isNetworkAvailable()) {
                    val title = resources.getQuantityString(
                        R.plurals.title_shared_group,
                        smartCard.teams?.size ?: 0,
                        smartCard.teams?.size ?: 0
                    )
                    navigateToUserList(LXPUserListType.GROUPS, title, smartCard.smartCardId)
                } else {
                    requireContext().showToast(R.string.you_re_currently_offline)
                }
            }

            CourseAction.EDIT_LANGUAGE -> {
                val context = context
                if (context != null && context.isNetworkAvailable()) {
                    // A null supported-language list gives an empty chooser list.
                    val languages = smartCard.supportedLanguageList?.map {
                        GenericChooserBean.GenericList(it.getLanguageLabel())
                    }?.let { ArrayList(it) } ?: arrayListOf()
                    val primaryColor = themeColors.first
                    val secondaryColor = themeColors.second
                    // Index of the card's current language, -1 if it is not in the supported list
                    val selectedIndex = smartCard.supportedLanguageList?.indexOfFirst {
                        it.code == smartCard.language?.code
                    }
                    // The last argument, "LangSelection", is the request key that the listener
                    // registered in onViewCreated waits on for the chosen index.
                    val chooserBean = GenericChooserBean(
                        languages,
                        primaryColor,
                        secondaryColor,
                        selectedIndex,
                        false,
                        getString(R.string.res_selectLanguage),
                        "LangSelection"
                    )
                    findNavController().navigate(R.id.showFilterList, bundleOf("chooserBean" to chooserBean), null)
                } else {
                    requireContext().showToast(R.string.you_re_currently_offline)
                }
            }

            else -> Unit
        }
    }

    /**
     * Recomposes whenever the connectivity LiveData changes, and renders nothing while training or
     * actions is null.
     */
    @Composable
    fun TrainingActions(actions: List<TrainingAction>?, training: Training?) {
        val isOnline = networkConnectivityLiveData.observeAsState().value == true
        if (training != null && actions != null) {
            val primaryAction = findAction(actions, true)
            val secondaryAction = findAction(actions, false)
            // An action is usable when available and either online or allowed offline
            val isPrimaryEnabled = primaryAction != null &&
                (primaryAction.isActionAvailableOffline || isOnline) && primaryAction.isActionAvailable
            val isSecondaryEnabled = secondaryAction != null &&
                (secondaryAction.isActionAvailableOffline || isOnline) && secondaryAction.isActionAvailable
            TrainingActionButtons(
                primaryText = primaryAction?.actionName,
                secondaryText = secondaryAction?.actionName,
                onPrimaryClick = { detailViewModel.onTrainingActionClicked(primaryAction, training) },
                onSecondaryClick = { detailViewModel.onTrainingActionClicked(secondaryAction, training) },
                isPrimaryEnabled = isPrimaryEnabled,
                isSecondaryEnabled = isSecondaryEnabled
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the fields are ready for anything attach
        // triggers; if the component is null, nothing is injected and onViewCreated skips its
        // setup.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val view = ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        view.setContent {
            // App theme: current colour scheme with the configured primary and secondary colours
            MaterialTheme(
                colorScheme = MaterialTheme.colorScheme.copy(
                    primary = Color(themeColors.first),
                    onPrimary = Color.White,
                    secondary = Color(themeColors.second),
                    surface = Color.White,
                    surfaceVariant = Color.White,
                    onSurfaceVariant = Color.DarkGray,
                    surfaceContainerHighest = Color.White
                )
            ) {
                UnifiedLoDetailContent(
                    fragment = this@UnifiedLoDetailFragment,
                    composeView = view
                )
            }
        }

        this.composeView = view
        return view
    }

    override fun onDestroyView() {
        // Cleared so that the flow collector and the fragment do not keep a destroyed view.
        composeView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skip setup when injection did not take place
        if (this::viewModelFactory.isInitialized) {

            // The initialized flag lives in the fragment-scoped view model, so the event fires
            // once per view model even when the view is recreated, and it does not fire when
            // trainingLoId is null.
            if (!detailViewModel.initialized) {
                navArgs.value.trainingLoId?.let { trainingLoId ->
                    detailViewModel.trackAnalyticsEvent(
                        curriculumEventMetaData = detailViewModel.curriculumEventMeta,
                        navigationSource = navigationSource,
                        eventName = AppAnalytics.AmplitudeEventType.VIEW_LEARNING_DETAILS,
                        trainingType = navArgs.value.trainingType,
                        trainingLoId = trainingLoId,
                    )
                }
                detailViewModel.initialized = true
            }
            // Runs on every view creation, including a return from the back stack, with the card
            // id used both as smartCardId and inside the curriculum metadata.
            detailViewModel.loadLO(
                trainingLoId = navArgs.value.trainingLoId,
                curriculumEventMetaData = CurriculumEventMetaData(cardId = navArgs.value.cardId),
                smartCardId = navArgs.value.cardId,
                fromCurriculum = navArgs.value.isFromIntermediatePage
            )

            detailViewModel.offlineInfoFlow?.observe(viewLifecycleOwner) { _ ->

            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emission requests a layout only while the view is attached to a window
                // (non-null windowToken), and collection stops with the view lifecycle.
                detailViewModel.layoutUpdateFlow.onEach {
                    composeView?.let { composeView ->
                        if (composeView.windowToken != null) {
                            composeView.requestLayout()
                        }
                    }
                }.retryWhen { _, attempt ->
                    attempt < 2
                }.collectLatest {}
            }
            if (isFromMultiNav) {
                // The second element of the pair is a training LO id, and completion is requested
                // only when the detail view model agrees it should be marked.
                multiNavViewModel.cardCountView.observe(viewLifecycleOwner) {
                    it.second.let { trainingLoId ->
                        if (detailViewModel.shouldMarkComplete(trainingLoId))
                            multiNavViewModel.markComplete(trainingLoId)
                    }
                }
                multiNavViewModel.markCompleteResultView.observe(viewLifecycleOwner) {
                    val returnCompleted = it.returnCompleted
                    // After a completed result, the item is reloaded with the same arguments so
                    // the screen shows the new state.
                    if (returnCompleted) {
                        detailViewModel.loadLO(
                            trainingLoId = navArgs.value.trainingLoId,
                            curriculumEventMetaData = CurriculumEventMetaData(cardId = navArgs.value.cardId),
                            smartCardId = navArgs.value.cardId,
                            fromCurriculum = navArgs.value.isFromIntermediatePage
                        )

                    }
                }

            }
            if (!isFromMultiNav) {
                // Registered on the activity's fragment manager with the view lifecycle owner, so
                // the listener is removed when this view is destroyed.
                activity?.supportFragmentManager?.setFragmentResultListener(
                    "LangSelection", viewLifecycleOwner
                ) { _, b ->
                    // The chooser (GenericFilterBottomFragment) answers the position picked as "selectedIndex" (read
                    // as a "SelectedValue" long array before, which it never sends).
                    val selectedLanguage = b.getInt("selectedIndex", -1)

                    // The default of -1 for a missing key, and any other negative value, is
                    // ignored; a valid position is passed on as a Long.
                    if (selectedLanguage >= 0) {
                        detailViewModel.onLanguageSelected(selectedLanguage.toLong())
                    }

                }
            }
        }
    }

    /**
     * A null catalogItemId is passed through unchanged as entityId, and from_detail_fragment is
     * always true from this screen.
     */
    fun navigateToUserList(listType: LXPUserListType, title: String, catalogItemId: String?) {

        val bundle = bundleOf(
            "title" to title, "entityId" to catalogItemId, "listType" to listType,
            "from_detail_fragment" to true
        )
        findNavController().navigate(R.id.lxpUserListFragment, bundle, null)


    }

    /**
     * Returns null when no action has the flag; when several share it, only the first is ever
     * shown by TrainingActions.
     */
    companion object {
        // First action whose primary flag equals isPrimary
        @JvmStatic
        fun findAction(actions: List<TrainingAction>, isPrimary: Boolean): TrainingAction? =
            actions.firstOrNull { it.isPrimary == isPrimary }
    }
}
