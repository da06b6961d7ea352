/*
 * Shows the add-skill Compose screen inside a fragment and shares two view models with the other
 * destinations of the skills navigation graph. onAttach takes the view model factory from the app
 * component before any view model is read. onCreateView copies the navigation argument into the
 * search view model and builds a ComposeView that draws AddSkillScreen under a themed colour
 * scheme. onDestroy clears the search view model's filtered list and ready flag unless the
 * activity is only being recreated. Because both view models live in the graph's back stack entry,
 * what is written to them here outlives this fragment.
 */
package com.zalnovik.learning.skills.addskill

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import unnamed.AddSkillScreen
import unnamed.NavigationCallbacks
import unnamed.SkillRepository
import unnamed.SkillsScreen
import unnamed.getScreenSizes
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import unnamed.AddSkillFragmentArgs
import unnamed.SkillSearchViewModel
import unnamed.SkillsDashboardViewModel
import androidx.lifecycle.ViewModelProvider

class AddSkillFragment : Fragment() {

    /**
     * Set in onAttach and read only when a view model is first created; if LearningApp.component
     * is null it is never set, and the first view model access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var component: ViewModelProvider.Factory

    // Both view models are scoped to the skills navigation graph's back stack entry.
    private val navigationViewModel by run {
        // The entry lookup waits until first use because the nav controller can only be found once
        // the fragment sits under a NavHostFragment; getBackStackEntry throws if navigationSkills
        // is not on the back stack.
        val navigationLazy = lazy { NavHostFragment.findNavController(this@AddSkillFragment).getBackStackEntry(R.id.navigationSkills) }
        ViewModelLazy(
            SkillsDashboardViewModel::class,
            { navigationLazy.value.viewModelStore },
            { component },
            { navigationLazy.value.defaultViewModelCreationExtras }
        )
    }
    private val skillViewModel by run {
        val navigationLazy = lazy { NavHostFragment.findNavController(this@AddSkillFragment).getBackStackEntry(R.id.navigationSkills) }
        ViewModelLazy(
            SkillSearchViewModel::class,
            { navigationLazy.value.viewModelStore },
            { component },
            { navigationLazy.value.defaultViewModelCreationExtras }
        )
    }
    /**
     * Parsed from the fragment's bundle on first access, so a fragment created without arguments
     * fails here rather than at construction.
     */
    private val navArgs by NavArgsLazy(AddSkillFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Computed once per fragment instance, so recompositions reuse the same pair.
     */
    private val titleColors by lazy { getScreenSizes() }

    override fun onAttach(context: Context) {
        // The factory is assigned before super.onAttach, so it is in place before the view model
        // lazies can run.
        LearningApp.component?.let {
            component = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Written on every view creation, replacing whatever value another destination left in the
        // shared view model.
        skillViewModel.isFirstLoad = navArgs.argument

        return ComposeView(
            requireContext(),
        ).apply {
            // The default strategy disposes the composition when the view is detached from its
            // window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.Default
            )

            setContent {
                // The skills graph's colours: the titles' pair as primary and secondary.
                MaterialTheme(MaterialTheme.colorScheme.copy(
                    primary = Color(titleColors.first),
                    secondary = Color(titleColors.second),
                    background = colorResource(R.color.gray_background)
                )) {
                    // Each run of this content block builds a new SkillRepository around the
                    // current nav controller.
                    AddSkillScreen(navigationViewModel, skillViewModel, SkillRepository(NavHostFragment.findNavController(this@AddSkillFragment)))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change keeps the view model and its results, so nothing is reset then.
        if (activity?.isChangingConfigurations == true) return
        // Reset the shared state so the next visit starts empty.
        skillViewModel.filteredSkills.update { mutableListOf() }
        // The next AddSkillFragment view finds isReady false.
        skillViewModel.isReady = false
    }

}
