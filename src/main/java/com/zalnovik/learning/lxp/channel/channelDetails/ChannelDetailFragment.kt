/*
 * Hosts a channel's detail screen. On attach it takes its dependencies from the app component,
 * then builds a swipe-to-refresh layout around a Compose view that renders ChannelDetailContent
 * from ChannelDetailViewModel. Once the view exists, it launches coroutines on the view lifecycle
 * that collect follow state, detail state and events, and smart-card launches. Card taps and
 * user-list navigation in the content run through runWhenOnline on the context. The screen width
 * is written into viewModel.scrollProgress when the view is created and again on each
 * configuration change.
 */
package com.zalnovik.learning.lxp.channel.channelDetails

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ApiClientProvider
import unnamed.ChannelDetailActionHandler
import unnamed.UiActionLambda
import unnamed.ChannelDetailContent
import unnamed.ChannelSmartCardLaunchAction
import unnamed.GalaxyWebViewClient
import unnamed.NavigationHelper
import unnamed.ChannelDetailFragmentArgs
import unnamed.ChannelDetailRefreshCallback
import unnamed.ChannelDetailViewModel
import unnamed.AppAnalytics
import unnamed.ChannelViewModelInitializer
import unnamed.ContentThemeInitializer
import unnamed.FragmentChannelDetailBinding
import unnamed.NavigateToUserListAction
import unnamed.ScrollChildCallback
import unnamed.collectDetailEvents
import unnamed.collectDetailState
import unnamed.collectFollowState
import unnamed.collectOnResumed
import unnamed.runDetailLaunchBlock
import unnamed.runDetailLifecycleBlock
import unnamed.runWhenOnline
import unnamed.setThemedContent

/**
 * Fragment to view a channel detail.
 */
class ChannelDetailFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws.
     */
    lateinit var binding: FragmentChannelDetailBinding
    val args by navArgs<ChannelDetailFragmentArgs>()

    /**
     * These fields are set by hand in onAttach, not by an injector; if the component is null they
     * stay unset and the first read throws.
     */
    @Inject
    lateinit var user: User

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dataSource: ApiClientProvider

    @Inject
    lateinit var appAnalytics: AppAnalytics

    /**
     * Created on first access, which happens no later than onViewCreated or a configuration
     * change.
     */
    val viewModel: ChannelDetailViewModel by lazy(ChannelViewModelInitializer(this, 0))
    /**
     * Both values are read from the navigation arguments only on first use.
     */
    val channelId by lazy { args.channelId }
    val isFollowing by lazy { args.isFollowing }

    private val scrollOffset = AtomicReference(0f)
    private val contentTheme by lazy(ContentThemeInitializer(this, 0))
    val refreshing = AtomicReference(false)

    /**
     * Navigation is handed to runWhenOnline, with title and listType captured in the action.
     */
    fun showUserList(title: String, listType: LXPUserListType) {
        requireContext().runWhenOnline(NavigateToUserListAction(this, title, listType))
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { component ->
            user = component.userProvider.get()
            viewModelFactory = component.viewModelFactory.get()
            dataSource = component.apiClientProvider.get()
            appAnalytics = component.appAnalytics.get()
        }
        // The fields are filled before the base attach runs, so every later lifecycle step sees
        // them set.
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The width is stored in dp as a float, so a 411 dp wide screen gives 411f.
        viewModel.scrollProgress.value = newConfig.screenWidthDp.toFloat()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChannelDetailBinding.inflate(inflater, container, false)
        binding.swipeRefreshLayout.apply {
            // Let the fragment decide whether the content can still scroll up.
            setOnChildScrollUpCallback(ScrollChildCallback(this@ChannelDetailFragment))
            // Both spinner positions move down by this height in pixels; with start 0, end 64 and
            // a height of 48 px, the spinner travels from 48 to 112. Passing false keeps the
            // spinner from scaling.
            val top = resources.getDimensionPixelSize(R.dimen.comments_min_height)
            setProgressViewOffset(
                false, progressViewStartOffset + top, progressViewEndOffset + top
            )
        }

        // The activity cast gives null when the host is not a MainActivity.
        val webViewClient = GalaxyWebViewClient(dataSource, requireContext(), NavigationHelper(), findNavController(), activity as? MainActivity)
        val actionClick = ChannelDetailActionHandler(this, 0)
        val viewAllClick = UiActionLambda(this, 0)
        binding.channelDetailComposeView.setThemedContent(contentTheme) {
            // The view-all lambda flattens the carousels of every section and matches the first
            // one whose id as text equals carouselId, so "42" matches id 42; a null id or no match
            // does nothing.
            ChannelDetailContent(
                viewModel,
                { action -> actionClick(action) },
                { card -> requireContext().runWhenOnline(ChannelSmartCardLaunchAction(true, viewModel, card, this)) },
                { carouselId ->
                    viewModel.sectionsState.value.flatMap { it.carousalList }
                        .firstOrNull { it.carouselItem.id?.toString() == carouselId }?.let { viewAllClick(it.carouselItem) }
                },
                null,
                null,
                user,
                webViewClient
            )
        }
        binding.swipeRefreshLayout.apply {
            setOnRefreshListener(
                ChannelDetailRefreshCallback(this@ChannelDetailFragment)
            )
        }

        return binding.root
    }

    /**
     * Starts the collectors that live as long as the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This seeds the value because onConfigurationChanged only runs on later changes.
        viewModel.scrollProgress.value = resources.configuration.screenWidthDp.toFloat()

        // Each collector gets its own coroutine, so one long-running collect cannot block the
        // others, and all of them are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectFollowState(this@ChannelDetailFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            collectDetailState(this@ChannelDetailFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            collectDetailEvents(this@ChannelDetailFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            collectOnResumed(this@ChannelDetailFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runDetailLaunchBlock(this@ChannelDetailFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runDetailLifecycleBlock(this@ChannelDetailFragment)
        }

        // The card resume learning finds (the view model's smartCardFlow) opens as a card tap does, without a card visit.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.smartCardFlow.collect { card -> ChannelSmartCardLaunchAction(false, viewModel, card, this@ChannelDetailFragment)() }
        }
    }
}
