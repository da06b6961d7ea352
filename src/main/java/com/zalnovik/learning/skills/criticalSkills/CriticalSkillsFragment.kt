/*
 * Hosts a Compose screen in a Fragment and copies three streams from a dashboard view model into a
 * second view model that the screen reads. onAttach sets the view model factory, onCreateView
 * builds the themed ComposeView, and onViewCreated starts the relaying collectors on the view
 * lifecycle. Both view models are shared through the navigation graph's scope, so their state
 * outlives this fragment's view.
 */
package com.zalnovik.learning.skills.criticalSkills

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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SkillsDashboardViewModel
import unnamed.SkillsViewModel
import unnamed.SkillRepository
import unnamed.CriticalSkillsScreen
import unnamed.getScreenSizes
import androidx.navigation.fragment.findNavController

/**
 * Fragment host for the Critical Skills screen.
 *
 * Both view models are scoped to the [R.id.navigationSkills] navigation graph.
 */
class CriticalSkillsFragment : Fragment() {

    /**
     * Assigned by hand in onAttach; if the app component is null it stays unset, and the first
     * access to either view model throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var injectedFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, so onAttach must have set injectedFactory
     * before then.
     */
    val criticalSkillsViewModel: SkillsDashboardViewModel by navGraphViewModels(R.id.navigationSkills) {
        injectedFactory
    }

    private val skillsViewModel by navGraphViewModels<SkillsViewModel>(R.id.navigationSkills) {
        injectedFactory
    }

    /**
     * Computed once, on first composition, and reused; its first and second values become the
     * primary and secondary theme colors.
     */
    private val sizes: Pair<Int, Int> by lazy { getScreenSizes() }

    /**
     * The factory is assigned before super.onAttach so it is ready before anything in the fragment
     * can read a view model.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            injectedFactory = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's,
            // so it is released when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme(
                    colorScheme = MaterialTheme.colorScheme.copy(
                        primary = Color(sizes.first),
                        onPrimary = Color.White,
                        secondary = Color(sizes.second),
                        background = colorResource(R.color.gray_background),
                        surface = Color.White,
                        surfaceVariant = Color.White,
                        onSurfaceVariant = Color.DarkGray,
                    ),
                ) {
                    CriticalSkillsScreen(viewModel = skillsViewModel, sharedViewModel = criticalSkillsViewModel, navigation = SkillRepository(findNavController()))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each stream gets its own coroutine, since collecting a flow suspends and would block any
        // later collect in the same block. repeatOnLifecycle stops collecting below STARTED and
        // resumes on restart.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished handler when a newer value arrives; update
                // just replaces the target value.
                criticalSkillsViewModel.criticalSkillsFlow.collectLatest { criticalSkills ->
                    skillsViewModel.criticalSkills.update { criticalSkills }
                }
            }
        }
        // Relays localization state the same way.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                criticalSkillsViewModel.localizationState.collectLatest { localizationState ->
                    skillsViewModel.localization.update { localizationState }
                }
            }
        }
        // Relays predicted proficiencies the same way.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                criticalSkillsViewModel.predictedProficienciesFlow.collectLatest { proficiencies ->
                    skillsViewModel.proficiencies.update { proficiencies }
                }
            }
        }
    }
}
