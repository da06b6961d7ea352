package com.zalnovik.learning.skills.yourSkills

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import unnamed.Color2
import unnamed.ColorPairSupplier
import unnamed.ColorSchemeProvider2
import unnamed.ComposeDisposerFactory
import unnamed.DeclaredSkillsScreens
import unnamed.NavigationHelper3
import unnamed.NavigationUtils
import unnamed.ProvidedValueSupplier
import unnamed.SkillRepository
import unnamed.SkillsDashboardViewModel
import unnamed.ThemedSurface
import unnamed.ViewModelLazy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider

class DeclaredSkillsFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // The component is optional here: when LearningApp.A is null nothing is injected, and
        // reading viewModelFactory later throws UninitializedPropertyAccessException.
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactoryProvider.get()
            component.appModule.provide()
        }
        // The injected factory is set before super.onAttach, so it exists before the base class
        // finishes attaching.
        super.onAttach(context)
    }

    // Scoped to the back stack entry of the skills navigation graph
    private val viewModel: SkillsDashboardViewModel by run {
        val navigationId = R.id.navigationSkills
        val factoryProducer = ProvidedValueSupplier(this)
        // Resolution waits until viewModel is first read inside composition, after attach, because
        // the nav controller is not reachable at construction. The store comes from the shared
        // navigationSkills entry, so sibling skills fragments see the same view model.
        val backStackEntry = lazy {
            NavigationUtils.findNavController(this@DeclaredSkillsFragment).getBackStackEntry(navigationId)
        }
        ViewModelLazy(
            SkillsDashboardViewModel::class,
            { backStackEntry.value.viewModelStore },
            factoryProducer,
            { backStackEntry.value.defaultViewModelCreationExtras },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val context = requireContext()
        val composeView = ComposeView(context)
        composeView.setViewCompositionStrategy(ComposeDisposerFactory.DefaultDisposerFactory)

        composeView.setContent {

            val themeColors = ColorSchemeProvider2.text.current

            // Only the named colour slots are replaced; every other slot keeps the value from the
            // current scheme.
            ThemedSurface(
                colors = themeColors.copy(
                    primary = Color(colorPair.first),
                    onPrimary = Color2.white,
                    secondary = Color(colorPair.second),
                    background = colorResource(R.color.gray_background),
                    surface = Color2.white,
                    surfaceVariant = Color2.white,
                    onSurfaceVariant = Color2.black,
                ),
            ) {

                // This screen takes no skills type argument, so the fragment needs no nav
                // arguments.
                DeclaredSkillsScreens.DeclaredSkillsScreen(
                    null,
                    viewModel,
                    SkillRepository(NavigationHelper3.findNavController(composeView)),
                )

            }
        }
        return composeView
    }

    /**
     * First read inside composition, where first becomes primary and second becomes secondary.
     */
    private val colorPair: Pair<Int, Int> by lazy(ColorPairSupplier(this, 0))
}
