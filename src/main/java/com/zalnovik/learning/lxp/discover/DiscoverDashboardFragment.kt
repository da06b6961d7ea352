package com.zalnovik.learning.lxp.discover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AmplitudeEventTracker
import unnamed.AppAnalytics
import unnamed.ChannelClient
import unnamed.Color2
import unnamed.ColorSchemeProvider
import unnamed.ComposeDisposerFactory
import unnamed.DashboardThemeColorsInitializer
import unnamed.DiscoverViewModel
import unnamed.LearningPrefManager
import unnamed.SharedViewModel
import unnamed.ThemedSurface
import unnamed.collectChannelList
import unnamed.toColor

/**
 * Discover dashboard drawn in Compose. Its view models are scoped to the navDiscover graph and
 * shared with the other fragments there.
 */
class DiscoverDashboardFragment : Fragment() {

    // Dependency injection fields
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dataSource: ChannelClient

    @Inject
    lateinit var pref: LearningPrefManager

    @Inject
    lateinit var clientManager: AppAnalytics

    /**
     * Lives as long as the navDiscover graph entry, so flags set on it outlast this fragment's
     * view. The factory is only read on first access, after onAttach.
     */
    val viewModel: DiscoverViewModel by navGraphViewModels(R.id.navDiscover) {
        viewModelFactory
    }

    private val themeColors: Pair<Int, Int> by lazy(DashboardThemeColorsInitializer(this, 0))

    // Share ViewModel with other fragments
    private val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.navDiscover) {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        // Manual injection from the application component, when it is available
        LearningApp.injector?.run {
            viewModelFactory = appViewModelFactory.get()
            appComponent.also { component ->
                dataSource = component.channelClientProvider.get()
                pref = component.learningPrefManagerProvider.get()
                clientManager = component.appAnalyticsProvider.get()
            }
        }
        // Fields are set before super.onAttach. With a null injector they stay unset, and the
        // first read throws UninitializedPropertyAccessException.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ComposeDisposerFactory.Default)
            setContent {
                ThemedSurface(
                    colorScheme = ColorSchemeProvider.LocalThemeColors.current.copy(
                        backgroundColor = themeColors.first.toColor(),
                        surfaceColor = Color2.White,
                        secondaryTextColor = Color2.White,
                        primaryColor = themeColors.second.toColor(),
                        tertiaryTextColor = colorResource(R.color.gray_background),
                        toolbarColor = Color2.White,
                        accentColor = Color2.White,
                        onPrimaryColor = Color2.Black,
                        separatorColor = Color2.White,
                    )
                ) {
                    DashboardDiscoverContent(
                        fragment = this@DiscoverDashboardFragment,
                        composeView = this@apply
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The discover view event is logged only once per view model
        if (!viewModel.isDataLoading) {
            viewModel.run {
                appAnalytics.logOnlineAmplitudeEvent(
                    AppAnalytics.AmplitudeEventType.VIEW_DISCOVER,
                    AmplitudeEventTracker()
                )
            }

            // Set only after the event is sent, so every later onViewCreated for this view model
            // skips logging.
            viewModel.isDataLoading = true
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs only while the view exists. It is cancelled at onDestroyView and relaunched
            // when the view is recreated, so the list is collected again each time.
            collectChannelList()
        }
    }

}
