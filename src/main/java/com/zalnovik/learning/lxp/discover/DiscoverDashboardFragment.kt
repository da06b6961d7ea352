/*
 * A fragment that hosts the discover dashboard in Compose. onAttach runs component injection,
 * which the lazily resolved DiscoverViewModel and SharedViewModel need, since both are built by
 * viewModelFactory and scoped to the navDiscover graph. onCreateView themes a ComposeView with two
 * lazily computed colors and renders DashboardDiscoverContent. onViewCreated logs the discover
 * view event only if the view model's isDataLoading flag is false, then starts two collectors in
 * the view lifecycle scope.
 */
package com.zalnovik.learning.lxp.discover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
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
import unnamed.DashboardThemeColorsInitializer
import unnamed.DiscoverViewModel
import unnamed.SharedViewModel
import unnamed.ChannelListCollector
import unnamed.collectChannelList

class DiscoverDashboardFragment : Fragment() {

    // Dependency injection fields
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var clientManager: AppAnalytics

    /**
     * Resolved on first access through the delegate, so it must not be touched before onAttach has
     * set viewModelFactory.
     */
    val viewModel: DiscoverViewModel by navGraphViewModels(R.id.navDiscover) {
        viewModelFactory
    }

    /**
     * The initializer object runs once, on the first read inside setContent, and its result is
     * kept for the fragment's lifetime.
     */
    private val themeColors: Pair<Int, Int> by lazy(DashboardThemeColorsInitializer(this, 0))

    // Share ViewModel with other fragments
    val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.navDiscover) {
        viewModelFactory
    }

    /**
     * A null component leaves both lateinit fields unset.
     */
    override fun onAttach(context: Context) {
        // Manual injection from the application component, when it is available
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                MaterialTheme(
                    colorScheme = MaterialTheme.colorScheme.copy(
                        primary = Color(themeColors.first),
                        surface = Color.White,
                        onSecondary = Color.White,
                        secondary = Color(themeColors.second),
                        background = colorResource(R.color.gray_background),
                        surfaceVariant = Color.White,
                        tertiary = Color.White,
                        onPrimary = Color.Black,
                        outlineVariant = Color.White,
                    )
                ) {
                    // Gets the fragment and the ComposeView itself, so the content can reach the
                    // view models and the view's resources.
                    DashboardDiscoverContent(
                        this@DiscoverDashboardFragment,
                        this@apply
                    ).invoke(currentComposer, 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The discover view event is logged only once per view model
        if (!viewModel.isDataLoading) {
            viewModel.run {
                // appAnalytics is resolved through run's receiver, the view model, not the
                // fragment's clientManager field.
                appAnalytics.logOnlineAmplitudeEvent(
                    AppAnalytics.AmplitudeEventType.VIEW_DISCOVER,
                    AmplitudeEventTracker()
                )
            }

            // Set only after logging, so the event is never logged again while this view model
            // lives.
            viewModel.isDataLoading = true
        }

        // Separate launches let both collectors run at the same time; in one coroutine the second
        // would start only after the first returned.
        viewLifecycleOwner.lifecycleScope.launch {
            collectChannelList()
        }
        // Also cancelled with the view lifecycle, so each new view starts its own collector.
        viewLifecycleOwner.lifecycleScope.launch { ChannelListCollector(this@DiscoverDashboardFragment).collect() }
    }

}
