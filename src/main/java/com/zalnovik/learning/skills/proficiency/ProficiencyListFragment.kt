/*
 * Hosts a Compose screen in a fragment and keeps a second view model's state in step with flows
 * from the dashboard view model. Dependencies are injected in onAttach, and both view models are
 * scoped to the navigation graph's back stack entry through the injected factory. The view is a
 * ComposeView themed with colors from levelColors. Once the view exists, three coroutines copy
 * profile, proficiency level and predicted proficiency values into the list view model's state
 * while the view is at least started.
 */
package com.zalnovik.learning.skills.proficiency

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import unnamed.ItemActions
import unnamed.ProficiencyListContent
import unnamed.SkillsDashboardViewModel
import unnamed.getScreenSizes
import androidx.lifecycle.ViewModelProvider
class ProficiencyListFragment : Fragment() {

    /**
     * Both view model delegates read this factory on first access, so it must be injected before
     * either view model is used.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: SkillsDashboardViewModel by navGraphViewModels(R.id.navigationSkills) {
        viewModelFactory
    }

    val listViewModel: ItemActions by navGraphViewModels(R.id.navigationSkills) {
        viewModelFactory
    }

    /**
     * Computed once, on first access during composition; first becomes the primary color and
     * second the secondary color.
     */
    private val levelColors: Pair<Int, Int> by lazy {
        getScreenSizes()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the factory is set before later lifecycle steps can touch
        // the view models; if the component is null nothing is injected and reading the lateinit
        // factory throws.
        injectMainModule()
        super.onAttach(context)
    }

    private fun injectMainModule() {
        LearningApp.component?.let { application ->
            application.inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so a recreated view gets a fresh
            // composition while the fragment itself survives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme(
                    colorScheme = MaterialTheme.colorScheme.copy(
                        primary = Color(levelColors.first),
                        onPrimary = Color.White,
                        secondary = Color(levelColors.second),
                        background = colorResource(R.color.gray_background),
                        surface = Color.White,
                        surfaceVariant = Color.White,
                        onSurfaceVariant = Color.Black
                    ),
                ) {
                    ProficiencyListContent(fragment = this@ProficiencyListFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return;
            // collectLatest abandons handling of an older value once a newer one arrives, and
            // update replaces the state outright, ignoring its previous value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.profileFlow.collectLatest { profile ->
                    listViewModel.profileState.update { profile }
                }
            }
        }

        // Same pattern for the proficiency levels stream, in its own coroutine so a slow flow
        // cannot hold up the others.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.proficiencyLevelsFlow.collectLatest { skills ->
                    listViewModel.proficiencyLevelsState.update { skills }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.predictedProficienciesFlow.collectLatest { categories ->
                    listViewModel.predictedProficienciesState.update { categories }
                }
            }
        }
    }
}
