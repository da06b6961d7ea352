/*
 * Hosts a view-all list of provider recommendations in Compose. SmartCardViewModel comes from this
 * destination's back stack entry and is built with the factory that onAttach sets. The navigation
 * arguments and the view model are both lazy, so nothing is looked up until first read. The theme
 * colours come from the cache, else from the view model's user, and feed the MaterialTheme that
 * wraps ProviderRecommendationsLambda.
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
import unnamed.ProviderViewAllArgs
import unnamed.SmartCardViewModel
import unnamed.ThemeColorCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

class ProviderRecommendationsViewAllFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is initialised with the property, before init runs. The Bundle is fetched only when
     * .value is first read, and a null Bundle throws IllegalStateException.
     */
    val args: NavArgsLazy<ProviderViewAllArgs> = NavArgsLazy(ProviderViewAllArgs::class) displayComponent@ {
        val argument = arguments
        if (argument != null) {
            return@displayComponent argument
        }
        throw IllegalStateException("Fragment " + this@ProviderRecommendationsViewAllFragment + " has null arguments")
    }
    val viewModel: ViewModelLazy<SmartCardViewModel>
    /**
     * Falling back to the user's theme reads viewModel.value. A first read here may therefore
     * create the view model and look up the back stack entry.
     */
    val sizes: Pair<Int, Int> by lazy {
        // The cached theme colours, else the user's theme's primary and accent colours.
        ThemeColorCache.colors ?: getThemeColors(viewModel.value.user.theme.target, requireContext()).let { Pair(it.first, it.second) }
    }

    /**
     * getBackStackEntry throws IllegalArgumentException if providerRecommendationsViewAllFragment
     * is not on the back stack when the view model is first read. The lazy keeps that lookup out
     * of construction, when no nav controller can be reached.
     */
    init {
        // The view model is scoped to the view-all destination's back stack entry
        val backStackEntry = lazy {
            NavHostFragment.findNavController(this).getBackStackEntry(R.id.providerRecommendationsViewAllFragment)
        }
        // The store and the extras share that entry, so the view model outlives this fragment
        // instance for as long as the entry stays on the back stack.
        this.viewModel = ViewModelLazy(SmartCardViewModel::class,
                { backStackEntry.value.viewModelStore },
                { this.viewModelFactory } ) {
                    backStackEntry.value.defaultViewModelCreationExtras
        }
    }


    /**
     * The factory is assigned before super.onAttach. With no app component, it remains
     * uninitialised, and the factory lambda throws UninitializedPropertyAccessException when the
     * view model is made.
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
            // sizes is resolved on first composition. White, black and gray_background fill the
            // slots that do not follow the theme.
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
                    // Renders the body with this fragment passed in, through the current composer.
                    ProviderRecommendationsLambda(this@ProviderRecommendationsViewAllFragment).invoke(currentComposer, 0)
                }
            }
        }
    }
}
