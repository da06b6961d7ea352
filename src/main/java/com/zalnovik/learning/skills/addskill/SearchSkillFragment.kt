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
 * Hosts SearchSkillContent. It shares the SkillSearchViewModel instance with AddSkillFragment
 * through the same skills graph entry.
 */
class SearchSkillFragment : Fragment() {

    @Inject
    lateinit var component: ViewModelProvider.Factory

    // Both view models are scoped to the skills navigation graph's back stack entry.
    private val navigationViewModel by run {
        // Deferred until first use, so the back stack entry is not looked up at construction.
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
    private val titleColors by lazy { getThemeColors() }

    /**
     * If applicationComponent is null, component stays unset and the first view model read throws.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            component = it.viewModelFactory.get()
            it.appComponent.prepare()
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
            setViewCompositionStrategy(
                CompositionStrategy.Standard
            )

            setContent {
                // Only these colors are overridden. The rest come from the ambient scheme.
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
                    SearchSkillContent()
                }
            }
        }
    }

    /**
     * Only searchQuery is reset here. filteredSkills and isReady are left for AddSkillFragment to
     * clear.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clear the shared query so the next search starts empty.
        skillViewModel.searchQuery.update { "" }
    }

}
