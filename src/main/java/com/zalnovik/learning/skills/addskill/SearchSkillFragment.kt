/*
 * Shows the skill search Compose screen inside a fragment and shares the skills graph's two view
 * models with AddSkillFragment. onAttach fills the factory that the lazy view model delegates read
 * on first access. onCreateView builds a ComposeView that draws SkillsScreen with navigation
 * callbacks under the same themed colour scheme. onDestroy empties only the search query and
 * leaves the filtered list and ready flag to AddSkillFragment. No navigation arguments are read
 * here.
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
import unnamed.SkillSearchViewModel
import unnamed.SkillsDashboardViewModel
import androidx.lifecycle.ViewModelProvider

class SearchSkillFragment : Fragment() {

    /**
     * Read lazily by both view model delegates; if LearningApp.component is null it stays unset,
     * and the first view model access throws.
     */
    @Inject
    lateinit var component: ViewModelProvider.Factory

    // Both view models are scoped to the skills navigation graph's back stack entry.
    private val navigationViewModel by run {
        // Looked up on first use, once the fragment is attached under a NavHostFragment; throws if
        // navigationSkills is absent from the back stack.
        val navigationLazy = lazy { NavHostFragment.findNavController(this@SearchSkillFragment).getBackStackEntry(R.id.navigationSkills) }
        ViewModelLazy(
            SkillsDashboardViewModel::class,
            { navigationLazy.value.viewModelStore },
            { component },
            { navigationLazy.value.defaultViewModelCreationExtras }
        )
    }
    private val skillViewModel by run {
        val navigationLazy = lazy { NavHostFragment.findNavController(this@SearchSkillFragment).getBackStackEntry(R.id.navigationSkills) }
        ViewModelLazy(
            SkillSearchViewModel::class,
            { navigationLazy.value.viewModelStore },
            { component },
            { navigationLazy.value.defaultViewModelCreationExtras }
        )
    }
    /**
     * Computed once per fragment instance and reused by every recomposition.
     */
    private val titleColors by lazy { getScreenSizes() }

    override fun onAttach(context: Context) {
        // Assigned before super.onAttach so the factory exists before any view model lazy runs.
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
        return ComposeView(
            requireContext(),
        ).apply {
            // The composition is disposed when the view detaches from its window.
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
                    // Each run of this content block builds new NavigationCallbacks around the
                    // current nav controller.
                    SkillsScreen(navigationViewModel, skillViewModel, NavigationCallbacks(NavHostFragment.findNavController(this@SearchSkillFragment)))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clear the shared query so the next search starts empty.
        if (activity?.isChangingConfigurations != true) {
            skillViewModel.searchQuery.update { "" }
        }
    }

}
