package com.zalnovik.learning.skills.addskill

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
import kotlinx.coroutines.flow.update
import unnamed.AddSkillFragmentArgs
import unnamed.ArgumentsLazy
import unnamed.CompositionStrategy
import unnamed.LocalColorScheme
import unnamed.NavigationUtils
import unnamed.Palette
import unnamed.ScopedViewModelLazy
import unnamed.SkillSearchViewModel
import unnamed.SkillsDashboardViewModel
import unnamed.ThemedSurface
import unnamed.colorFromInt
import unnamed.resourceColor
import androidx.lifecycle.ViewModelProvider

/**
 * Hosts AddSkillContent in a ComposeView. Its view models belong to the skills graph entry, so
 * their state outlives this fragment.
 */
class AddSkillFragment : Fragment() {

    /**
     * Assigned in onAttach. Both view models read it when first used, so it must be set before
     * then.
     */
    @Inject
    lateinit var component: ViewModelProvider.Factory

    // Both view models are scoped to the skills navigation graph's back stack entry.
    private val navigationViewModel by run {
        // Lazy, so the nav controller and back stack entry are looked up when a view model is
        // first used, not when the fragment is constructed.
        val navigationLazy = lazy { NavigationUtils.findNavController(this).getBackStackEntry(R.id.navigationSkills) }
        ScopedViewModelLazy(
            SkillsDashboardViewModel::class,
            { navigationLazy.value.viewModelStore },
            { component },
            { navigationLazy.value.defaultViewModelCreationExtras }
        )
    }
    private val skillViewModel by run {
        val navigationLazy = lazy { NavigationUtils.findNavController(this).getBackStackEntry(R.id.navigationSkills) }
        ScopedViewModelLazy(
            SkillSearchViewModel::class,
            { navigationLazy.value.viewModelStore },
            { component },
            { navigationLazy.value.defaultViewModelCreationExtras }
        )
    }
    /**
     * Throws if the fragment was navigated to without arguments.
     */
    private val navArgs by ArgumentsLazy(AddSkillFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val titleColors by lazy { getThemeColors() }

    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            component = it.viewModelFactory.get()
            it.appComponent.prepare()
        }
        // The factory is set before super.onAttach, so it is ready by any later lifecycle step.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // First use of skillViewModel. It needs component and the graph entry. It is set before
        // the content reads it.
        skillViewModel.isFirstLoad = navArgs.argument

        return ComposeView(
            requireContext(),
        ).apply {
            setViewCompositionStrategy(
                CompositionStrategy.Standard
            )

            setContent {
                // copy keeps every other color of the ambient scheme and overrides only these.
                val result = LocalColorScheme.current.copy(
                    headersTextColor = colorFromInt(titleColors.first),
                    mainIconsColor = Palette.contentColor,
                    secondaryIconsColor = Palette.contentColor,
                    subHeaderTextColor = colorFromInt(titleColors.second),
                    backgroundColor = resourceColor(R.color.gray_background),
                    titleTextColor = Palette.contentColor,
                    bodyTextColor = Palette.contentColor,
                    subTextColor = Palette.subtleColor,
                    actionIconsColor = Palette.contentColor
                )

                ThemedSurface(colorScheme = result) {
                    AddSkillContent()
                }
            }
        }
    }

    /**
     * The graph-scoped view model survives this fragment, so its state is reset here after
     * super.onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Reset the shared state so the next visit starts empty.
        skillViewModel.filteredSkills.update { mutableListOf() }
        skillViewModel.isReady = false
    }

}
