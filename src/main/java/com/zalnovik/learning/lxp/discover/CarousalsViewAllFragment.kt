/*
 * A fragment that shows a discover carousel's "view all" list in Compose. onAttach fills the
 * injected fields from the application component, and every view model here is built lazily
 * through viewModelFactory, so none may be read before attach. DiscoverViewModel and
 * SharedViewModel come from the navDiscover graph, so they are the same instances
 * DiscoverDashboardFragment gets, while textColors is scoped to this fragment alone. onCreateView
 * builds a themed ComposeView that renders DiscoverScreen, and onViewCreated starts a state
 * collector that is tied to the view's lifetime.
 */
package com.zalnovik.learning.lxp.discover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ApiClientProvider
import unnamed.AppAnalytics
import unnamed.CarousalsViewAllFragmentArgs
import unnamed.ChannelCallbacks
import unnamed.DiscoverViewModel
import unnamed.CarousalsViewAllViewModel
import unnamed.NavigationHelper
import unnamed.SharedViewModel
import unnamed.ThemeColorCache
import unnamed.ViewAllStateCollector

class CarousalsViewAllFragment : Fragment() {
    // Dependency injection fields
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var galaxyHttpClientManager: ApiClientProvider

    @Inject
    lateinit var lxpDeepLinkHandler: NavigationHelper

    @Inject
    lateinit var appAnalytics: AppAnalytics

    /**
     * Kept as a Lazy rather than a delegate, so callers read viewModel.value, and the factory
     * lambda runs only on that first read.
     */
    val viewModel = navGraphViewModels<DiscoverViewModel>(R.id.navDiscover) {
        viewModelFactory
    }

    // The list's own view model (scoped to this fragment), read by the screens as textColors.value
    val textColors = viewModels<CarousalsViewAllViewModel> { viewModelFactory }

    /**
     * The arguments bundle is parsed on the first read of navArgs.value, not at construction.
     */
    val navArgs = navArgs<CarousalsViewAllFragmentArgs>()

    /**
     * findNavController runs on first access, which needs the fragment to be in a navigation host
     * by then.
     */
    val lazyBinding = lazy { ChannelCallbacks(findNavController()) }

    /**
     * Worked out once, on the first composition, and never refreshed for the fragment's lifetime,
     * even if the theme or cache changes later.
     */
    private val themeColors: Pair<Int, Int> by lazy {
        // Cached colors win; otherwise the first and third colors of the user's theme.
        ThemeColorCache.colors ?: getThemeColors(viewModel.value.currentUser.theme.target, requireContext()).let {
            // For theme colors (a, b, c) this gives Pair(a, c); first is used as primary and
            // second as secondary.
            Pair(it.first, it.third)
        }
    }

    val sharedViewModel = navGraphViewModels<SharedViewModel>(R.id.navDiscover) {
        viewModelFactory
    }

    /**
     * If the component is null the lateinit fields stay unset, and the first view model access
     * throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        // Manual injection from the application component, when it is available
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
            galaxyHttpClientManager = component.apiClientProvider.get()
            // Built directly, so each attach gets a new instance instead of one from the
            // component.
            lxpDeepLinkHandler = NavigationHelper()
            appAnalytics = component.appAnalytics.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The default strategy disposes of the composition when the view is detached from its
            // window or released from a pooling container.
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            // Created outside setContent, so the flag survives recompositions but goes back to
            // false whenever the view is recreated.
            val isPopupNeeded = mutableStateOf(false)
            setContent {
                // The theme colors mapped as DiscoverDashboardFragment maps them.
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
                    // Called as a plain function with the current composer and 0 as changed, so
                    // none of its parameters is marked as already known.
                    DiscoverScreen(
                        isPopupNeeded,
                        this@apply,
                        this@CarousalsViewAllFragment
                    ).invoke(currentComposer, 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start collectors using the View lifecycleScope
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine is cancelled in onDestroyView, and a recreated view launches a new
            // collector.
            ViewAllStateCollector(this@CarousalsViewAllFragment).collect()
        }
    }

}
