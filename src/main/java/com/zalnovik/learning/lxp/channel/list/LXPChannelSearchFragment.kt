/*
 * Hosts the channel search screen as Compose UI inside a fragment, built the same way as the list
 * fragment. Its two view models come from the navLxpChannelList back-stack entry, so search works
 * on the same ChannelListViewModel and SharedViewModel instances as the channel list. onAttach
 * supplies the factory and helpers. onCreateView sets content through a setContent overload that
 * takes the lazily built followMessages, and a LaunchedEffect reacts to follow-status changes.
 * trackFollowChange logs a channel follow analytics event through this fragment's analytics.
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
import unnamed.ChannelListViewModel
import unnamed.ChannelSearchBackAction
import unnamed.ChannelSearchContent
import unnamed.ChannelSearchFollowAction
import unnamed.ChannelSearchLazyValueSupplier
import unnamed.LoadingOverlay
import unnamed.NetworkUtilWrapper
import unnamed.SharedViewModel
import androidx.compose.material3.SnackbarHostState
import unnamed.searchChannelEffects
import unnamed.setContent

/**
 * LXP Channel Search Fragment that searches for channels using Jetpack Compose
 */
class LXPChannelSearchFragment : Fragment() {

    /**
     * Set in onAttach from the app component, not by an injector; it stays unset when the
     * component is null, and then the first view model access throws.
     */
    @Inject lateinit var injector: ViewModelProvider.Factory
    @Inject lateinit var preferences: NetworkUtilWrapper
    @Inject lateinit var appAnalytics: AppAnalytics

    /**
     * The lookup waits for first access because the nav controller is reachable only once the
     * fragment is attached. Because the store belongs to navLxpChannelList rather than this
     * fragment, state set here is visible to the list fragment and survives leaving search.
     */
    private val searchViewModel: SharedViewModel by lazy { findNavController().getBackStackEntry(R.id.navLxpChannelList) }.let { lazyEntry ->
        ViewModelLazy(
            SharedViewModel::class,
            { lazyEntry.value.viewModelStore },
            { injector },
            { lazyEntry.value.defaultViewModelCreationExtras }
        )
    }

    /**
     * Scoped the same way, so follow and busy state produced during search are read by the list
     * screen from this same instance.
     */
    val searchChannelViewModel: ChannelListViewModel by lazy { findNavController().getBackStackEntry(R.id.navLxpChannelList) }.let { lazyEntry ->
        ViewModelLazy(
            ChannelListViewModel::class,
            { lazyEntry.value.viewModelStore },
            { injector },
            { lazyEntry.value.defaultViewModelCreationExtras }
        )
    }

    /**
     * Computed on first read, which happens when onCreateView passes it to setContent, after
     * onAttach has run.
     */
    private val followMessages by lazy(ChannelSearchLazyValueSupplier(this, 0))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view model access; if component is null the lateinit fields stay unset.
        LearningApp.component?.let { component ->
            injector = component.viewModelFactory.get()
            component.userProvider.get()
            preferences = component.networkUtilWrapper.get()
            appAnalytics = component.appAnalytics.get()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent(followMessages) {
            // Remembered so one SnackbarHostState survives recompositions; the screen and the
            // follow-status effect share it.
            val singleFlightLock = remember { SnackbarHostState() }
            val localChannelSearchFragment = this@LXPChannelSearchFragment
            val isBusy = searchChannelViewModel.isBusyFlow.collectAsState()
            ChannelSearchContent(
                channelViewModel = searchChannelViewModel,
                singleFlightLock = singleFlightLock,
                onFollow = remember(localChannelSearchFragment) {
                    ChannelSearchFollowAction(localChannelSearchFragment, 1)
                },
                onBack = remember(localChannelSearchFragment) {
                    ChannelSearchBackAction(localChannelSearchFragment, 0)
                }
            )
            searchChannelEffects(
                sharedViewModel = searchViewModel,
                channelViewModel = searchChannelViewModel
            )
            // Collecting isBusyFlow as state recomposes on each emission; the overlay is composed
            // only while the value is true.
            if (isBusy.value)
                LoadingOverlay()
            val uiState = searchChannelViewModel.uiStateFlow.collectAsState().value
            // Resolved during composition because stringResource is composable and cannot be
            // called from the effect's coroutine.
            val followSuccessMsg = stringResource(R.string.channel_following_success_message)
            val followFailureMsg = stringResource(R.string.channel_following_failure_message)
            val unfollowSuccessMsg = stringResource(R.string.channel_unfollowing_success_message)
            val unfollowFailureMsg = stringResource(R.string.channel_unfollowing_failure_message)
            val offlineMsg = stringResource(R.string.you_re_currently_offline)
            // Restarts only when followStatus changes, cancelling the previous run; the block sees
            // the uiState captured at its start.
            LaunchedEffect(uiState.followStatus) {
                ChannelSearchFollowLambda(
                    uiState,
                    singleFlightLock,
                    offlineMsg,
                    localChannelSearchFragment,
                    followSuccessMsg,
                    followFailureMsg,
                    unfollowSuccessMsg,
                    unfollowFailureMsg
                )()
            }
        }
    }

    companion object {
        @JvmStatic
        fun trackFollowChange(fragment: LXPChannelSearchFragment, isFollowed: Boolean, itemUiModel: ChannelItemUiModel?) {
            // Unlike the list fragment, a null model or field falls back to empty text instead of
            // the word "null". The screen name values are the same ones the list fragment sends.
            fragment.appAnalytics.logOnlineAmplitudeEvent(
                amplitudeEventType = AppAnalytics.AmplitudeEventType.CHANNEL_FOLLOW,
                amplitudeEventProperties = AmplitudeEventTracker().apply {
                    putChannelProperties(
                        channelId = itemUiModel?.id?.toString() ?: "",
                        channelName = itemUiModel?.label?.toString() ?: "",
                        currentScreen = AmplitudeEventTracker.ScreenName.SCREEN_CHANNEL_LIST.value,
                        navigationSource = AmplitudeEventTracker.ScreenName.CHANNEL.value,
                        channelFollowing = isFollowed
                    )
                }
            )
        }
    }
}
