package com.zalnovik.learning.skills.suggestedSkills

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
import unnamed.ColorSchemeProvider2
import unnamed.ComposeDisposerFactory
import unnamed.DeferredValueTask
import unnamed.FragmentLazyProvider2
import unnamed.NavArgsLazy
import unnamed.NavigationHelper3
import unnamed.NavigationUtils
import unnamed.SkillRepository
import unnamed.SkillsComposables2
import unnamed.SkillsDashboardViewModel
import unnamed.SuggestedSkillsArgs
import unnamed.ThemedSurface
import unnamed.ViewModelLazy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider

class SuggestedSkillsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // Injection only happens when LearningApp.A is non-null; otherwise viewModelFactory stays
        // unset and any read of it throws UninitializedPropertyAccessException.
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactoryProvider.get()
            component.appModule.provide()
        }
        // The factory is assigned before super.onAttach runs, so it is already in place for
        // anything the base attach triggers.
        super.onAttach(context)
    }

    // Scoped to the back stack entry of the skills navigation graph
    private val viewModel: SkillsDashboardViewModel by run {
        val navigationId = R.id.navigationSkills
        val factoryProducer = DeferredValueTask(this, 2)
        // Lazy so the nav controller and back stack entry are looked up on first viewModel access,
        // not at construction before the fragment is attached. All three skills fragments use this
        // same entry, so they share one view model instance.
        val backStackEntry = lazy {
            NavigationUtils.findNavController(this@SuggestedSkillsFragment).getBackStackEntry(navigationId)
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

            // Copies the current scheme and overrides only the listed slots; colorPair.first feeds
            // primary and colorPair.second feeds secondary.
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

                // A new SkillRepository is built each time this content recomposes, bound to the
                // nav controller found from composeView.
                SkillsComposables2.SuggestedSkillsScreen(
                    null,
                    viewModel,
                    SkillRepository(NavigationHelper3.findNavController(composeView)),
                    navArgs.skillsType,
                )

            }
        }
        return composeView
    }

    private val colorPair: Pair<Int, Int> by lazy(FragmentLazyProvider2(this, 4))
    /**
     * Arguments are required; opening this fragment without them throws IllegalStateException at
     * the first read of navArgs, which happens during composition.
     */
    private val navArgs by NavArgsLazy(SuggestedSkillsArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
}
