/*
 * Hosts the global search screen as a Compose view and connects it to a fragment-scoped
 * SearchViewModel, a ChannelListViewModel and a view model shared across the navLXPGlobalSearch
 * graph. While the view is resumed, four coroutines on the IO dispatcher collect the search view
 * model's flows, switching to Main for navigation and toasts. When historySaved turns true, the
 * tapped result held in isCard, isSmartCardActive and selectedCard decides the route: channel
 * detail, the card as tapped, or the card after fetching its details. Dependencies must be
 * injected in onAttach before any view model is read.
 */
package com.zalnovik.learning.lxp.lxpSearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.AppAnalytics
import unnamed.ChannelEventHandler
import unnamed.ChannelListViewModel
import unnamed.SearchCardActionHandler
import unnamed.SearchChannelsCollector
import unnamed.SearchScreen
import unnamed.SearchViewModel
import unnamed.SharedViewModel
import unnamed.SmartCardNavigation
import unnamed.showToast
import unnamed.AmplitudeEventTracker

class LXPGlobalSearchFragment : Fragment() {
    companion object {
        /**
         * Does nothing for a null model; otherwise opens the card from this fragment's nav
         * controller, tagging navLXPGlobalSearch as the source graph and the global search screen
         * name.
         */
        fun navigateToCard(fragment: LXPGlobalSearchFragment, smartCardModel: SmartCardModel?) {
            smartCardModel?.let {
                SmartCardNavigation.navigateToSmartCard(
                    findNavController(fragment),
                    smartCardModel = smartCardModel,
                    sourceGraphId = R.id.navLXPGlobalSearch,
                    screenName = AmplitudeEventTracker.ScreenName.GLOBAL_SEARCH.value,
                )
            }
        }
    }

    /**
     * Set by LearningApp.component in onAttach; both lazy view models read it, so touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var rootView: ComposeView
    /**
     * When true, each saved history entry first steps the search back before navigating.
     */
    private var shouldResetOnResume = false
    /**
     * Scoped to this fragment's own viewModelStore, so it lives as long as the fragment, not the
     * nav graph.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            viewModelFactory,
        )[SearchViewModel::class.java]
    }
    val contentViewModel: ChannelListViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            viewModelFactory,
        )[ChannelListViewModel::class.java]
    }
    /**
     * Scoped to the navLXPGlobalSearch back stack entry, so every destination in that graph gets
     * the same instance.
     */
    private val navArgs: SharedViewModel by navGraphViewModels(R.id.navLXPGlobalSearch) { viewModelFactory }
    // The tapped result (set by runSmartCardSearch): whether it is a card, whether its details are
    // fetched before opening, whether it was dismissed.
    var isSmartCardActive = true
    /**
     * False sends navigateToSmartCard to the channel detail graph instead of a card.
     */
    var isCard = true
    var isDismissed = false
    var selectedCard: SmartCardModel? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before anything can
        // reach the view models.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs again whenever the fragment is recreated, so one view-search event is logged per
        // creation.
        viewModel.appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.LXP_GLOBAL_VIEW_SEARCH, AmplitudeEventTracker())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        rootView =
            ComposeView(context).apply {
                setContent {
                    // remember keeps one SnackbarHostState across recompositions; a new one is made
                    // only when this content re-enters composition.
                    val channelUiState = remember { SnackbarHostState() }
                    SearchScreen(
                        viewModel = viewModel,
                        sharedViewModel = navArgs,
                        itemClickCallBack = remember { SearchCardActionHandler(this@apply, this@LXPGlobalSearchFragment) },
                        channelViewModel = contentViewModel,
                        snackBarHostState = channelUiState,
                    )
                    // collectAsState recomposes this content on every uiStateFlow emission.
                    val uiState = contentViewModel.uiStateFlow.collectAsState().value

                    // stringResource is composable, so the texts are resolved here and passed into
                    // the effect below.
                    val selectedCardSuccessMessage = stringResource(R.string.channel_following_success_message)
                    val selectedCardFailureMessage = stringResource(R.string.channel_following_failure_message)
                    val successUnFollow = stringResource(R.string.channel_unfollowing_success_message)
                    val failureUnFollow = stringResource(R.string.channel_unfollowing_failure_message)
                    val offlineText = stringResource(R.string.res_offline_title)

                    // Shows the follow/unfollow and offline messages for each new channel event.
                    LaunchedEffect(uiState.followStatus) {
                        // Keyed on followStatus: the effect restarts only when that value changes,
                        // so the same status twice in a row shows no second message.
                        ChannelEventHandler.handle(
                            uiState,
                            channelUiState,
                            offlineText,
                            this@LXPGlobalSearchFragment,
                            selectedCardSuccessMessage,
                            selectedCardFailureMessage,
                            successUnFollow,
                            failureUnFollow,
                        )
                    }
                }
            }

        return rootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so it is removed with the view; enabled from the start, it
        // takes every back press while the view exists instead of the default pop.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // System back goes the way the top bar's back arrow does: from results or
                // suggestions to the history, from the history out of the screen.
                viewModel.navigateBack()
            }
        })

        viewModel.unknownSourceName = getString(R.string.open_source)
        // repeatOnLifecycle starts the collectors each time the view reaches RESUMED and cancels
        // them when it drops below, so they restart on every resume.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { repeatOnLifecycle(Lifecycle.State.RESUMED) { launchCollectors() } }
        // A tap on the empty root takes focus away from any focused child; isFocusableInTouchMode
        // lets the root hold focus. Failures here are only logged.
        try {
            rootView.setOnClickListener {
                rootView.clearFocus()
            }
            rootView.isFocusableInTouchMode = true
            rootView.isClickable = true
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Each collector runs in its own child coroutine so they proceed concurrently and are all
     * cancelled together with the RESUMED scope.
     */
    private suspend fun CoroutineScope.launchCollectors() {
        launch { collectSearchResults() }
        launch { collectErrorMessages() }
        launch { collectLoadingState() }
        launch { collectContentFlow() }
    }

    private suspend fun CoroutineScope.collectSearchResults() {
        // Every historyTrigger emission pops this destination; navigation must run on the main
        // thread, hence the switch from IO.
        viewModel.historyTrigger.collectLatest {
            withContext(Dispatchers.Main) {
                findNavController(this@LXPGlobalSearchFragment).popBackStack()
            }
        }
    }

    private suspend fun CoroutineScope.collectContentFlow() {
        // drop(1) skips the first value of each collection, and collection restarts on every
        // resume, so only later triggers reach initializeContentViewModel; collectLatest cancels a
        // run still in progress when a new value arrives.
        viewModel.refreshTrigger.drop(1).collectLatest {
            initializeContentViewModel()
        }
    }

    private suspend fun initializeContentViewModel() {
        // The keyword is read at call time, so the channel list follows the latest submitted
        // search.
        contentViewModel.setQuery(viewModel.submittedKeyword.value)
        // The channel search pipeline is started once; later queries go through setQuery.
        if (!contentViewModel.isSearching.value) {
            contentViewModel.isSearching.value = true
            // The collector is invoked with two empty lists as its starting pair.
            SearchChannelsCollector(contentViewModel)(emptyList<String>() to emptyList())
        }
    }

    private suspend fun collectErrorMessages() {
        viewModel.errorTrigger.collectLatest { message ->
            withContext(Dispatchers.Main) {
                // A null or empty message falls back to the generic error string, e.g. "" shows
                // login_something_went_wrong.
                if (message != null && message.isNotEmpty()) {
                    showToast(Toast.LENGTH_SHORT, this@LXPGlobalSearchFragment, message)
                } else {
                    showToast(Toast.LENGTH_SHORT, this@LXPGlobalSearchFragment, getString(R.string.login_something_went_wrong))
                }
            }
        }
    }

    private suspend fun CoroutineScope.collectLoadingState() {
        // Only true values act; false emissions are ignored.
        viewModel.historySaved.collectLatest { loading ->
            if (!loading) return@collectLatest

            if (shouldResetOnResume) {
                viewModel.navigateBack()
            }

            withContext(Dispatchers.Main) {
                navigateToSmartCard()
            }
            // Cleared after navigation as well, which also covers the branches of
            // navigateToSmartCard that return before touching the flag.
            viewModel.isHistoryFlag.update { false }
        }
    }

    private suspend fun navigateToSmartCard() {
        // Channel route: smartCardId must be a decimal integer string, e.g. "42" becomes channelId
        // 42; a null selectedCard does nothing.
        if (!isCard) {
            selectedCard?.let { card ->
                findNavController(this@LXPGlobalSearchFragment).navigate(
                    R.id.graph_channel_detail,
                    bundleOf(
                        "channelId" to Integer.parseInt(card.smartCardId),
                        "sourceGraphId" to R.id.navLXPGlobalSearch,
                        "navigationSource" to AmplitudeEventTracker.ScreenName.SCREEN_SEARCH.value,
                    ),
                    null,
                )
            }
            return
        }

        // Opens the tapped card as it is, without fetching details.
        if (!isSmartCardActive) {
            navigateToCard(this@LXPGlobalSearchFragment, selectedCard)
            return
        }

        // With no selected card or no id, nothing is opened.
        val card = selectedCard ?: return
        val channelId = card.smartCardId ?: return

        // The flag stays set while the card details are fetched.
        viewModel.isHistoryFlag.update { true }
        val response = viewModel.repository.getCardById(channelId)

        viewModel.isHistoryFlag.update { false }
        // The first fetched item is opened; a null or empty response falls back to the card as
        // tapped.
        response.data?.items?.getOrNull(0)?.let { item ->
            navigateToCard(this@LXPGlobalSearchFragment, item)
        } ?: run {
            navigateToCard(this@LXPGlobalSearchFragment, selectedCard)
        }
    }
}
