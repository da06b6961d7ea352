/*
 * Shows the downloads screen as Compose content inside a fragment, themed with two colours from
 * ViewModelOrThemeColorsProvider. Dependencies are injected in onAttach, and the navigation-scoped
 * DownloadsViewModel needs them before its factory is read. onCreateView sets the toolbar title to
 * 0 and builds the theme. onViewCreated then passes the view model's offline item count to a
 * DownloadProgressObserver tied to the view lifecycle.
 */
package com.zalnovik.learning.lxp.downloads

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import javax.inject.Inject
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import unnamed.DownloadProgressObserver
import unnamed.DownloadsViewModel
import unnamed.ViewModelOrThemeColorsProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

class GalaxyDownloadFragment : Fragment() {

    /**
     * Set in onAttach. Reading it earlier, or after LearningApp.component was null, throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The owner is the navGalaxyDownload back-stack entry, so the instance lasts while that
     * destination stays on the back stack. It is created on first access, which must come after
     * onAttach.
     */
    val viewModel: DownloadsViewModel by viewModels(
        ownerProducer = {findNavController().getBackStackEntry(R.id.navGalaxyDownload)},
        factoryProducer = { viewModelFactory }
    )

    /** Computed once: the shared theme pair, else the first and third colours of the user's theme. */
    @Suppress("UNCHECKED_CAST")
    private val colorPair : Pair<Int,Int> by lazy { ViewModelOrThemeColorsProvider(this, 1)() as Pair<Int, Int> }

    override fun onAttach(context: Context) {
        LearningApp.component?.run {
            // Injection runs before super.onAttach so the factory is set before any later
            // lifecycle step can reach viewModel.
            inject(this@GalaxyDownloadFragment)
        }
        super.onAttach(context)
    }

    /**
     * Shows the number as the toolbar title, so 3 becomes "3", and turns on the up arrow. Nothing
     * happens when the host is not a MainActivity, and the method throws if the fragment is
     * detached.
     */
    fun updateTitle(weblinkHelperCount : Int){
        (requireActivity() as? MainActivity)?.setToolbarTitle(weblinkHelperCount.toString())
        (requireActivity() as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs each time the view is recreated, so the title goes back to "0" every time.
        updateTitle(0)

        return ComposeView(requireContext()).apply {
            this.setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                // The theme pair fills primary and secondary, the background comes from a fixed
                // gray resource, and surfaces are white.
                val colors = MaterialTheme.colorScheme.copy(
                    primary = Color(colorPair.first),
                    onPrimary = Color.White,
                    secondary = Color(colorPair.second),
                    background = colorResource(R.color.gray_background),
                    onBackground = Color.White,
                    surface = Color.White,
                    onSurface = Color.Black,
                )
                MaterialTheme(colorScheme = colors) {
                    GalaxyDownloadContent(this@GalaxyDownloadFragment).invoke(currentComposer, 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the owner is viewLifecycleOwner, the observer is dropped when the view is
        // destroyed and a new one is added for each new view.
        viewModel.offlineItemsCount.observe(
            viewLifecycleOwner,
            DownloadProgressObserver(this)
        )
    }
}
