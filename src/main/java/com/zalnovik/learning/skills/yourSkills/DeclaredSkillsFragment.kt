/*
 * Shows the declared-skills Compose screen inside a fragment. It gets its SkillsDashboardViewModel
 * from the navigationSkills back stack entry's store, so it shares the instance with sibling
 * fragments that resolve the same entry and class. onAttach runs component injection first, and
 * the view model is built lazily on first read. onCreateView applies the same colour overrides
 * from colorPair, then hands the view model and a SkillRepository over the nav controller to
 * DeclaredSkillsScreen.
 */
package com.zalnovik.learning.skills.yourSkills

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import unnamed.getScreenSizes
import unnamed.ViewModelFactoryProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import unnamed.DeclaredSkillsScreens
import unnamed.SkillRepository
import unnamed.SkillsDashboardViewModel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider

class DeclaredSkillsFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injection happens before super.onAttach. If LearningApp.component is null, nothing is
     * injected.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let { component ->
            component.inject(this)
        }
        super.onAttach(context)
    }

    // Scoped to the back stack entry of the skills navigation graph
    private val viewModel: SkillsDashboardViewModel by run {
        val navigationId = R.id.navigationSkills
        // The factory producer here is ViewModelFactoryProvider(this), not a lambda over the
        // injected field.
        val factoryProducer = ViewModelFactoryProvider(this)
        // The lookup is deferred until the view model is first read. It throws if navigationSkills
        // is not on the back stack at that point.
        val backStackEntry = lazy {
            NavHostFragment.findNavController(this@DeclaredSkillsFragment).getBackStackEntry(navigationId)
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
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.Default)

        composeView.setContent {

            // This is the scheme from any enclosing composition. Only the listed roles are
            // replaced, and Color(Int) reads the colorPair ints as ARGB.
            val themeColors = MaterialTheme.colorScheme

            MaterialTheme(
                colorScheme = themeColors.copy(
                    primary = Color(colorPair.first),
                    onPrimary = Color.White,
                    secondary = Color(colorPair.second),
                    background = colorResource(R.color.gray_background),
                    surface = Color.White,
                    surfaceVariant = Color.White,
                    onSurfaceVariant = Color.Black,
                ),
            ) {

                // The screen gets null as its first argument and no navigation arguments, so the
                // fragment needs no arguments Bundle.
                DeclaredSkillsScreens.DeclaredSkillsScreen(
                    null,
                    viewModel,
                    SkillRepository(NavHostFragment.findNavController(this@DeclaredSkillsFragment)),
                )

            }
        }
        return composeView
    }

    /**
     * The pair is evaluated once per fragment instance, on first composition.
     */
    private val colorPair: Pair<Int, Int> by lazy { getScreenSizes() }
}
