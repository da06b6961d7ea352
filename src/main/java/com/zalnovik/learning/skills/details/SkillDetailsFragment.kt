/*
 * Shows one skill's details in a Compose view themed with the host theme's primary and accent
 * colors, and feeds it state from a view model shared across the skills navigation graph. Both
 * view models are built with viewModelFactory, so the injection in onAttach must run before either
 * is first touched. onViewCreated puts the navigation argument's skill into the details view model
 * once per fragment instance. It then registers a result listener that swaps the skill or applies
 * a ratings filter. While the view is started, three collectors copy profile and localization into
 * the details view model and answer save requests by launching SelectedSkillLoader.
 */
package com.zalnovik.learning.skills.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.goals.SelectionModel
import com.zalnovik.learning.models.skills.RatingsFilterOptions
import com.zalnovik.learning.models.skills.SkillGQL
import unnamed.SkillDetailsViewModel
import unnamed.SelectedSkillLoader
import unnamed.SkillDetailsFragmentArgs
import unnamed.setRatingsFilter
import unnamed.SkillsDashboardViewModel

/**
 * Fragment that shows full details about particular skill
 */
class SkillDetailsFragment : Fragment() {

    /**
     * Set only in onAttach; if LearningApp.component is null it stays unset, and the first view
     * model access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // shared with the other screens of the skills navigation graph
    val skillsViewModel by navGraphViewModels<SkillsDashboardViewModel>(R.id.navigationSkills) {
        viewModelFactory
    }

    /**
     * Scoped to this fragment rather than the graph, so other skills screens never see its state;
     * it is created on first access, after injection.
     */
    val detailsViewModel: SkillDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SkillDetailsViewModel::class.java]
    }

    internal val args: SkillDetailsFragmentArgs by navArgs()

    // whether the argument's skill was already applied for this fragment instance
    private var argsSkillApplied = false

    // primary and secondary theme colors as ARGB values
    private val themeColors: Pair<Int, Int> by lazy {
        // Needs an attached fragment because of requireContext; an attribute the theme lacks
        // yields 0, a fully transparent color.
        val typedArray = requireContext().obtainStyledAttributes(
            intArrayOf(android.R.attr.colorPrimary, android.R.attr.colorAccent)
        )
        try {
            typedArray.getColor(0, 0) to typedArray.getColor(1, 0)
        } finally {
            // In finally, so the TypedArray is recycled even if reading a color throws.
            typedArray.recycle()
        }
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { component ->
            component.inject(this)
        }
        // Injection runs before super.onAttach so the factory is ready for anything the superclass
        // triggers.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // update activity title
        (activity as MainActivity).setToolbarTitle(
            skillsViewModel.getSanitizedLocalizedString(
                "EPM.TalentProfile.SkillDetails"
            )
        )

        // inflate view
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view's lifecycle, so it does not outlive a view
            // torn down while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme(
                    colorScheme = MaterialTheme.colorScheme.copy(
                        primary = Color(themeColors.first),
                        onPrimary = Color.White,
                        secondary = Color(themeColors.second),
                        surface = Color.White,
                        surfaceVariant = Color.White,
                        onSurfaceVariant = Color.Black
                    )
                ) {
                    SkillDetailsContent(
                        this@SkillDetailsFragment,
                        this@apply
                    )()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // listen to single selected item result: a skill, or the ratings filter's pick (the shared picker's item,
        // request code 2305; FilterResultListener's rule)
        setFragmentResultListener("SINGLE_SELECTED_ITEM") { _, bundle ->
            @Suppress("DEPRECATION")
            when (val item = bundle.get("SINGLE_SELECTED_ITEM")) {
                is SkillGQL -> detailsViewModel.skillState.value = item
                is SelectionModel.Item -> if (bundle.getInt("REQUEST_CODE") == 2305) {
                    // An id that is no rating filter option is ignored
                    RatingsFilterOptions.entries.firstOrNull { it.name == item.id }?.let { setRatingsFilter(detailsViewModel, it) }
                }
                else -> Unit
            }
        }

        // The flag outlives view recreation within the same instance, so a skill picked later
        // through the result listener is not overwritten by the argument when returning from the
        // back stack.
        if (!argsSkillApplied) {
            detailsViewModel.skillState.update { args.skillModel }
            argsSkillApplied = true
        }
        // repeatOnLifecycle cancels collection at STOPPED and restarts it at each STARTED;
        // collectLatest drops an unfinished block when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                skillsViewModel.profileFlow.collectLatest { profile ->
                    detailsViewModel.profileState.update { profile }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                skillsViewModel.localizationState.collectLatest { localization ->
                    detailsViewModel.localizationState.update { localization }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                skillsViewModel.isSaving.collectLatest {
                    // handle a pending save request once, then reset the flag
                    if (it) {
                        val viewModel = detailsViewModel
                        // Runs in viewModelScope, so the load continues even if the view stops or
                        // is destroyed.
                        viewModel.viewModelScope.launch(block = SelectedSkillLoader(viewModel))
                        // isSaving is a MutableStateFlow that replays its current value, so
                        // without this reset each restart of collection would launch the loader
                        // again; after true the collector sees false and does nothing.
                        skillsViewModel.isSaving.update { false }
                    }
                }
            }
        }
    }
}
