/*
 * Hosts the provider learning search screen in Compose. The ContentSearchViewModel is kept in the
 * store of this destination's own back stack entry. It is created on first read, using the factory
 * that onAttach sets. The theme colours come from the cache or, failing that, from the view
 * model's user, so a first read of sizes can also create the view model. When this fragment is
 * destroyed, the search text held in that view model is reset to empty.
 */
package com.zalnovik.learning.lxp.providerDetail

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import unnamed.ContentSearchViewModel
import unnamed.ProviderLearningSearchFragmentArgs
import unnamed.ThemeColorCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider

class ProviderLearningSearchFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read it through .value. Both the store and the creation extras come from the
     * providerLearningSearchFragment entry.
     */
    val viewModel: ViewModelLazy<ContentSearchViewModel>

    val args: NavArgsLazy<ProviderLearningSearchFragmentArgs>

    /**
     * The fallback reads viewModel.value, so it needs viewModelFactory already set and the
     * destination on the back stack at that first read.
     */
    val sizes: Pair<Int, Int> by lazy {
        // The cached theme colours, else the user's theme's primary and accent colours.
        ThemeColorCache.colors ?: getThemeColors(viewModel.value.user.theme.target, requireContext()).let { Pair(it.first, it.second) }
    }

    init {
        // The view model is scoped to the search destination's back stack entry
        val backStackEntry = lazy {
            // This is deferred until first read because no nav controller can be reached during
            // construction. getBackStackEntry throws IllegalArgumentException if the destination
            // is missing from the back stack.
            NavHostFragment.findNavController(this).getBackStackEntry(R.id.providerLearningSearchFragment)
        }
        // The factory lambda reads viewModelFactory only when the view model is first made, so
        // onAttach must have set it by then.
        viewModel = ViewModelLazy(
                ContentSearchViewModel::class,
                { backStackEntry.value.viewModelStore },
                { viewModelFactory }) {
            backStackEntry.value.defaultViewModelCreationExtras
        }
        args = NavArgsLazy(ProviderLearningSearchFragmentArgs::class) {
            val arguments: android.os.Bundle? =
                        getArguments()
            // Null arguments throw IllegalStateException naming this fragment, rather than being
            // parsed as an empty set.
            if (arguments == null) {
                throw IllegalStateException("Fragment " + this@ProviderLearningSearchFragment + " has null arguments")
                }
            arguments
        }
    }

    override fun onAttach(context: android.content.Context) {
        val component = LearningApp.component
        // If LearningApp.component is null, the lateinit stays unset, and creating the view model
        // then throws UninitializedPropertyAccessException.
        if (component != null) {
            viewModelFactory = component.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        val composeView: ComposeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        // The colours are taken from sizes on first composition. Only primary and secondary vary
        // with the theme; the remaining slots are fixed values.
        composeView.setContent {
            MaterialTheme(
                colorScheme = MaterialTheme.colorScheme.copy(
                    primary = Color(sizes.first),
                    surface = Color.White,
                    onSecondary = Color.White,
                    secondary = Color(sizes.second),
                    background = colorResource(R.color.gray_background),
                    surfaceVariant = Color.White,
                    tertiary = Color.White,
                    onPrimary = Color.Black,
                    outlineVariant = Color.White,
                )
            ) {
                // The content receives both this fragment and the ComposeView it renders into.
                ProviderSearchContent(this@ProviderLearningSearchFragment, composeView).invoke()
            }
        }
        return composeView
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy. If the view model was never read, this read creates it,
        // which needs the entry still on the back stack.
        viewModel.value.updateSearchText("")
    }
}
