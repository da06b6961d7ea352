/*
 * Shows a learning provider's detail screen in Compose inside a fragment. The
 * LearningProvidersViewModel lives in the view model store of the navProviderDetail back stack
 * entry, so it is shared with anything else scoped to that entry, and the entry is not looked up
 * until the view model is first read. onAttach fills the factory from the app component.
 * onCreateView then builds the theme from the two colour ints in sizes and hands this fragment to
 * ProviderDetailLambda for the screen body.
 */
package com.zalnovik.learning.lxp.providerDetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import unnamed.LearningProvidersViewModel
import unnamed.ProviderDetailFragmentArgs
import unnamed.ThemeColorCache
import unnamed.ProviderDetailThemeColorsSupplier
import unnamed.ProviderDetailViewModelFactoryProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

class ProviderDetailFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read it through .value. The view model is created on that first read, not when the fragment
     * is constructed.
     */
    val viewModel: ViewModelLazy<LearningProvidersViewModel>
    /**
     * The Bundle is parsed into ProviderDetailFragmentArgs only when .value is first read.
     */
    val args: NavArgsLazy<ProviderDetailFragmentArgs>
    val sizes: Pair<Int, Int> by lazy {
        // The cached theme colours, else the user's theme's primary and accent colours (ProviderDetailThemeColorsSupplier's kind 1).
        @Suppress("UNCHECKED_CAST")
        (ProviderDetailThemeColorsSupplier(this, 1).invoke() as Pair<Int, Int>)
    }

    /**
     * The entry lookup is lazy because the nav controller cannot be reached while the fragment is
     * being constructed. getBackStackEntry throws IllegalArgumentException if navProviderDetail is
     * not on the back stack when it is first read.
     */
    init {
        // The view model is scoped to the provider detail navigation graph entry
        val backStackEntry = lazy { NavHostFragment.findNavController(this).getBackStackEntry(R.id.navProviderDetail) }
        // The store and the creation extras both come from the same entry, so the view model's
        // lifetime follows that entry rather than this fragment instance.
        this.viewModel =
            ViewModelLazy(
                LearningProvidersViewModel::class,
                { backStackEntry.value.viewModelStore },
                ProviderDetailViewModelFactoryProvider(this)) { backStackEntry.value.defaultViewModelCreationExtras }
        this.args = NavArgsLazy(ProviderDetailFragmentArgs::class) {
            // A missing Bundle fails at once, with the fragment's toString in the message, instead
            // of yielding empty arguments.
            arguments ?: throw IllegalStateException("Fragment " + this@ProviderDetailFragment + " has null arguments")
        }
    }

    /**
     * The factory is set before super.onAttach. If LearningApp.component is null, the factory
     * stays unset, and any later read of viewModelFactory throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        val component = LearningApp.component
        if (component != null) {
            viewModelFactory = component.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            // sizes is first read here, during composition, so its supplier runs then. Primary and
            // secondary take its two colour ints. The other slots are fixed to white, black or the
            // gray_background resource.
            setContent {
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
                    // Draws the screen body with this fragment as its input, using the composer of
                    // the surrounding composition.
                    ProviderDetailLambda(this@ProviderDetailFragment).invoke(currentComposer, 0)
                }
            }
        }
    }
}
