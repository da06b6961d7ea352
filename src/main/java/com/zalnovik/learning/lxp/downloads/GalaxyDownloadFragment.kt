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
import unnamed.Color2
import unnamed.ColorSchemeProvider2
import unnamed.DownloadProgressObserver
import unnamed.DownloadsViewModel
import unnamed.ThemedSurface
import unnamed.TrainingViewModel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

class GalaxyDownloadFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the navGalaxyDownload back stack entry, so other destinations in that graph share
     * this instance. It is resolved on first access, and that destination must then be on the back
     * stack.
     */
    val viewModel: DownloadsViewModel by viewModels(
        ownerProducer = {findNavController().getBackStackEntry(R.id.navGalaxyDownload)},
        factoryProducer = { viewModelFactory }
    )

    /**
     * Computed once. If there is no activity or no org data, it falls back to the primary/accent
     * pair.
     */
    private val colorPair : Pair<Int,Int> by lazy {
        activity?.run {
            ViewModelProvider(this, viewModelFactory).get(TrainingViewModel::class.java)
        }?.associatedOrgLiveData?.themeColorPair ?: (R.color.color_primary to R.color.color_accent)
    }

    /**
     * Injection runs before super.onAttach so viewModelFactory is set before any view model
     * lookup. With no learner component the field stays unset, and the first use throws.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.run {
            inject(this@GalaxyDownloadFragment)
        }
        super.onAttach(context)
    }

    fun updateTitle(weblinkHelperCount : Int){
        (requireActivity() as? MainActivity)?.toolbarBinding()?.toolbarTitle?.text = weblinkHelperCount.toString()
        (requireActivity() as? MainActivity)?.supportActionBar?.n(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Shows "0" as the title until counts arrive. Has no effect when the host is not
        // MainActivity.
        updateTitle(0)

        return ComposeView(requireContext()).apply {
            this.setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                // Keeps the ambient theme and overrides only these fields. colorPair is first read
                // here, during composition.
                val colors = ColorSchemeProvider2.LocalThemeColors.current.copy(
                    primary = Color(colorPair.first),
                    onPrimary = Color2.White,
                    titleOnPrimary = Color2.White,
                    accent = Color(colorPair.second),
                    background = colorResource(R.color.gray_background),
                    onBackground = Color2.White,
                    surface = Color2.White,
                    onSurface = Color2.Black,
                    headlineColor = Color2.White,
                    subheadlineColor = Color2.White
                )
                ThemedSurface(themeColors = colors) {
                    GalaxyDownloadContent(fragment = this@GalaxyDownloadFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and not stacked
        // when the view is recreated.
        viewModel.offlineItemsCount.observe(
            viewLifecycleOwner,
            DownloadProgressObserver(this)
        )
    }
}
