/*
 * Shows the suggested-skills Compose screen inside a fragment. onAttach injects the factory that
 * the lazily created SkillsDashboardViewModel needs. That view model lives in the store of the
 * navigationSkills back stack entry, so fragments that look up the same entry and class share one
 * instance. onCreateView returns a ComposeView that themes SuggestedSkillsScreen and passes it the
 * view model, a SkillRepository over the nav controller, and the skillsType argument.
 */
package com.zalnovik.learning.skills.suggestedSkills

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
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import unnamed.SkillRepository
import unnamed.SuggestedSkillsScreen
import androidx.compose.ui.Modifier
import unnamed.SkillsDashboardViewModel
import unnamed.SuggestedSkillsArgs
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider

class SuggestedSkillsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injection runs before super.onAttach so the factory is set before anything reads it. If
     * LearningApp.component is null, the lateinit field stays unset, and reading it throws
     * UninitializedPropertyAccessException.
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
        // This reads the field only when the view model is first created, which is after onAttach.
        val factoryProducer = { viewModelFactory }
        // The lookup is lazy so it waits for first access. If navigationSkills is not on the back
        // stack by then, getBackStackEntry throws.
        val backStackEntry = lazy {
            NavHostFragment.findNavController(this@SuggestedSkillsFragment).getBackStackEntry(navigationId)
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

            // This is read outside the MaterialTheme below, so it is whatever scheme an outer
            // composition provides. The copy keeps every other role.
            val themeColors = MaterialTheme.colorScheme

            // Color(Int) treats each int from colorPair as packed ARGB.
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

                // navArgs is first read here, so null fragment arguments throw during the first
                // composition.
                SuggestedSkillsScreen(
                    Modifier,
                    viewModel,
                    SkillRepository(NavHostFragment.findNavController(this@SuggestedSkillsFragment)),
                    navArgs.skillsType,
                )

            }
        }
        return composeView
    }

    /**
     * The pair is computed once per fragment instance, on the first composition.
     */
    private val colorPair: Pair<Int, Int> by lazy { getScreenSizes() }
    /**
     * The arguments Bundle is parsed into SuggestedSkillsArgs on first access and then cached.
     */
    private val navArgs by NavArgsLazy(SuggestedSkillsArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
}
