package com.zalnovik.learning.lxp.discover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ApiIdsInitializer
import unnamed.AppAnalytics
import unnamed.CarouselViewAllFragmentArgs
import unnamed.ChannelClient
import unnamed.Color2
import unnamed.ColorSchemeProvider
import unnamed.ComposeDisposerFactory
import unnamed.DiscoverViewModel
import unnamed.DisplayTitleInitializer
import unnamed.LearningPrefManager
import unnamed.SharedViewModel
import unnamed.ThemedSurface
import unnamed.ViewAllThemeColorsInitializer
import unnamed.collectViewAllState
import unnamed.toColor

/**
 * Full-screen "view all" list for a discover carousel, drawn in Compose with the discover theme
 * colors.
 */
class CarousalsViewAllFragment : Fragment() {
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
     * Scoped to the navDiscover graph, so it is shared with the other fragments in that graph. The
     * factory lambda runs on first read, which must come after onAttach has set viewModelFactory.
     */
    private val discoverViewModel: DiscoverViewModel by navGraphViewModels(R.id.navDiscover) {
        viewModelFactory
    }

    private val apiIds by lazy(ApiIdsInitializer(this, 0))

    private val args: CarouselViewAllFragmentArgs by navArgs()

    private val displayTitle by lazy(DisplayTitleInitializer(this, 1))

    /**
     * The first value is used as the background color and the second as the primary color.
     */
    private val themeColors: Pair<Int, Int> by lazy(ViewAllThemeColorsInitializer(this, 0))

    private val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.navDiscover) {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        // Manual injection from the application component, when it is available
        LearningApp.component?.run {
            viewModelFactory = appViewModelFactory.get()
            appComponent.also { component ->
                dataSource = component.channelClientProvider.get()
                pref = component.learningPrefManagerProvider.get()
                clientManager = component.appAnalyticsProvider.get()
            }
        }
        // Fields are set before super.onAttach. If the injector is null they stay unset, and the
        // first read of any of them throws UninitializedPropertyAccessException.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ComposeDisposerFactory.Default)
            // Created once per view, outside setContent. The popup flag survives recomposition but
            // resets when the view is recreated.
            val isPopupNeeded = mutableStateOf(false)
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
                        onBackground = Color2.White
                    )
                ) {
                    DiscoverScreen(
                        isPopupNeeded,
                        context = this@apply,
                        fragment = this@CarousalsViewAllFragment
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start collectors using the View lifecycleScope
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancelled when the view is destroyed and started again with the next view, so it
            // never updates a dead view.
            collectViewAllState()
        }
    }

}
