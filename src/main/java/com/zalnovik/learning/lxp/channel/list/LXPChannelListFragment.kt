/*
 * Hosts the channel list screen as Compose UI inside a fragment. onAttach takes the view-model
 * factory, the network helper and analytics from the app component. Both view models are then
 * created lazily in the store of the navLxpChannelList back-stack entry, so they are the same
 * instances the search fragment gets. onCreateView builds the composition from the channel screen,
 * a selected-channel observer, a busy indicator and an effect that reacts to follow-status changes
 * with localized messages. trackFollowChange is a static hook that logs a channel follow analytics
 * event through this fragment's analytics.
 */
package com.zalnovik.learning.lxp.channel.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import javax.inject.Inject
import unnamed.AmplitudeEventTracker
import unnamed.AppAnalytics
import unnamed.ChannelListFilterAction
import unnamed.ChannelListFollowAction
import unnamed.ChannelListUnfollowAction
import unnamed.ChannelListViewModel
import unnamed.ChannelsScreen
import unnamed.LoadingIndicator
import unnamed.NetworkUtilWrapper
import unnamed.SharedViewModel
import androidx.compose.material3.SnackbarHostState
import unnamed.ObserveSelectedChannel

/**
 * LXP Channel List Fragment that displays a list of channels
 */
class LXPChannelListFragment : Fragment() {

    /**
     * Assigned in onAttach from the app component; if that component is null the field stays unset
     * and the first view model access throws.
     */
    @Inject lateinit var injector: ViewModelProvider.Factory
    @Inject lateinit var preferences: NetworkUtilWrapper
    @Inject lateinit var appAnalytics: AppAnalytics

    /**
     * Resolved on first access rather than at construction, because findNavController needs the
     * fragment attached to a NavController, and getBackStackEntry throws if navLxpChannelList is
     * not on the back stack. Keying the store to that entry lets every fragment under it share one
     * instance.
     */
    private val channelListViewModel: SharedViewModel by lazy { findNavController().getBackStackEntry(R.id.navLxpChannelList) }.let { lazyEntry ->
        ViewModelLazy(
            SharedViewModel::class,
            { lazyEntry.value.viewModelStore },
            { injector },
            { lazyEntry.value.defaultViewModelCreationExtras }
        )
    }

    /**
     * Same back-stack scoping as the shared model, so this model outlives the fragment's view for
     * as long as the navLxpChannelList entry stays on the stack.
     */
    val channelViewModel: ChannelListViewModel by lazy { findNavController().getBackStackEntry(R.id.navLxpChannelList) }.let { lazyEntry ->
        ViewModelLazy(
            ChannelListViewModel::class,
            { lazyEntry.value.viewModelStore },
            { injector },
            { lazyEntry.value.defaultViewModelCreationExtras }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before any view model is read, since the factory lambdas hand back injector.
        LearningApp.component?.let { component ->
            injector = component.viewModelFactory.get()
            preferences = component.networkUtilWrapper.get()
            appAnalytics = component.appAnalytics.get()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {

        // Disposes the composition when the fragment's view tree lifecycle is destroyed, so it
        // does not outlive the view when the fragment goes to the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Remembered so one SnackbarHostState survives recompositions; the same instance goes
            // to the screen and to the follow-status effect.
            val singleFlightLock = remember { SnackbarHostState() }
            val localChannelListFragment = this@LXPChannelListFragment
            val isBusy = channelViewModel.isBusyFlow.collectAsState()
            ChannelsScreen(
                viewModel = channelViewModel,
                snackBarHostState = singleFlightLock,
                onBackClicked = remember(localChannelListFragment) {
                    ChannelListFollowAction(localChannelListFragment, 0)
                },
                onSearchClicked = remember(localChannelListFragment) {
                    ChannelListUnfollowAction(localChannelListFragment)
                },
                onChannelItemClick = remember(localChannelListFragment) {
                    ChannelListFilterAction(localChannelListFragment, 3)
                },
            )
            ObserveSelectedChannel(
                sharedViewModel = channelListViewModel,
                viewModel = channelViewModel,
            )
            // Reading the collected state recomposes on every isBusyFlow emission; the indicator
            // is in the tree only while the value is true.
            if (isBusy.value)
                LoadingIndicator()
            val uiState = channelViewModel.uiStateFlow.collectAsState().value
            // Strings are resolved here because stringResource is composable and cannot be called
            // inside the LaunchedEffect coroutine.
            val followSuccessMsg = stringResource(R.string.channel_following_success_message)
            val followFailureMsg = stringResource(R.string.channel_following_failure_message)
            val unfollowSuccessMsg = stringResource(R.string.channel_unfollowing_success_message)
            val unfollowFailureMsg = stringResource(R.string.channel_unfollowing_failure_message)
            val offlineMsg = stringResource(R.string.you_re_currently_offline)
            // Keyed on followStatus alone: each change cancels the running block and starts a new
            // one, while other uiState changes do not restart it. The block sees the uiState
            // captured when it started.
            LaunchedEffect(uiState.followStatus) {
                ChannelListFollowLambda(
                    uiState,
                    singleFlightLock,
                    offlineMsg,
                    localChannelListFragment,
                    followSuccessMsg,
                    followFailureMsg,
                    unfollowSuccessMsg,
                    unfollowFailureMsg,
                )()
            }
        }
    }

    companion object {
        @JvmStatic
        fun trackFollowChange(fragment: LXPChannelListFragment, isFollowed: Boolean, itemUiModel: ChannelItemUiModel?) {
            // With a null itemUiModel the safe call yields null and toString turns it into the
            // text "null" for both id and name. The event always names the channel list screen,
            // with channel as the navigation source.
            fragment.appAnalytics.logOnlineAmplitudeEvent(
                AppAnalytics.AmplitudeEventType.CHANNEL_FOLLOW,
                AmplitudeEventTracker().apply {
                    putChannelProperties(
                        itemUiModel?.id.toString(),
                        itemUiModel?.label.toString(),
                        AmplitudeEventTracker.ScreenName.SCREEN_CHANNEL_LIST.value,
                        AmplitudeEventTracker.ScreenName.CHANNEL.value,
                        isFollowed
                    )
                }
            )
        }
    }
}
