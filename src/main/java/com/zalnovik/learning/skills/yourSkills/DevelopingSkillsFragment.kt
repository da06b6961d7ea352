/*
 * Shows the developing-skills content through showActionResult inside a fragment. It also sets the
 * host toolbar title. The SkillsDashboardViewModel comes from the navigationSkills back stack
 * entry's store, so sibling fragments resolving that entry share it. onAttach injects the factory
 * that the lazy view model reads on first access. onCreateView themes the content from colorPair.
 * onViewCreated then reads the view model, which creates it if it does not exist yet, to pick a
 * localized title.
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
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import javax.inject.Inject
import unnamed.SkillRepository
import unnamed.SkillsDashboardViewModel
import unnamed.ThemeColorThunk
import unnamed.showActionResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider

class DevelopingSkillsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injection precedes super.onAttach. A null component leaves viewModelFactory unset, so
     * creating the view model would throw.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let { component ->
            component.inject(this)
        }
        super.onAttach(context)
    }

    // Scoped to the back stack entry of the skills navigation graph
    val viewModel: SkillsDashboardViewModel by run {
        val navigationId = R.id.navigationSkills
        // The field is read only at creation time, after injection has run.
        val factoryProducer = { viewModelFactory }
        // The lazy lookup throws if navigationSkills is not on the back stack when the view model
        // is first read.
        val backStackEntry = lazy {
            NavHostFragment.findNavController(this@DevelopingSkillsFragment).getBackStackEntry(navigationId)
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

            // Only the listed roles of the ambient scheme are overridden. Color(Int) reads the
            // colorPair values as ARGB.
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

                // This is built inside the content lambda, so each run of the lambda makes a new
                // SkillRepository from the current nav controller.
                showActionResult(
                    Modifier,
                    viewModel,
                    SkillRepository(NavHostFragment.findNavController(this@DevelopingSkillsFragment)),
                )

            }
        }
        return composeView
    }

    /**
     * The unchecked cast lets the ThemeColorThunk instance serve as the lazy initializer. It is
     * invoked once, on first read of colorPair.
     */
    @Suppress("UNCHECKED_CAST")
    private val colorPair: Pair<Int, Int> by lazy(ThemeColorThunk(this, 1) as () -> Pair<Int, Int>)

    /**
     * This runs after onCreateView and reads viewModel, so the back stack entry must already exist
     * here. The cast throws if the fragment is not hosted by a MainActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setToolbarTitle(viewModel.getSanitizedLocalizedString("Developing"))
    }
}
