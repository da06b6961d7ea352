package com.zalnovik.learning.lxp.providerDetail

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
import unnamed.Color2
import unnamed.ColorSchemeProvider2
import unnamed.ComposeDisposerFactory
import unnamed.LearningProvidersViewModel
import unnamed.NavArgsLazy
import unnamed.NavigationUtils
import unnamed.ProviderDetailFragmentArgs
import unnamed.ThemeColors2
import unnamed.ThemeColorsSupplier2
import unnamed.ThemedSurface
import unnamed.TrackedLambda
import unnamed.ViewModelLazy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider

/**
 * Provider detail screen. LearningProvidersViewModel is shared through the navProviderDetail back
 * stack entry, so other fragments scoped to that entry get the same instance.
 */
class ProviderDetailFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: ViewModelLazy<LearningProvidersViewModel>
    val args: NavArgsLazy<ProviderDetailFragmentArgs>
    val sizes: Pair<Int, Int> by lazy { ThemeColorsSupplier2(this, 1).invoke() as Pair<Int, Int> }

    init {
        // The view model is scoped to the provider detail navigation graph entry
        val backStackEntry = lazy { NavigationUtils.findNavController(this).getViewModelStoreOwner(R.id.navProviderDetail) }
        this.viewModel =
            ViewModelLazy(
                LearningProvidersViewModel::class,
                { backStackEntry.value.viewModelStore },
                { viewModelFactory }) { backStackEntry.value.defaultViewModelCreationExtras }
        this.args = NavArgsLazy(ProviderDetailFragmentArgs::class) {
            // A missing argument bundle fails right away and the message names the fragment.
            arguments ?: throw IllegalStateException("Fragment " + this@ProviderDetailFragment + " has null arguments")
        }
    }

    /**
     * The factory is set before super.onAttach, so it is in place once the fragment counts as
     * attached.
     */
    override fun onAttach(context: Context) {
        val component = LearningApp.component
        // With no app component the lateinit factory stays unset, and creating the view model
        // throws.
        if (component != null) {
            viewModelFactory = component.viewModelFactoryProvider.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ComposeDisposerFactory.DefaultDisposerFactory)
            val content: (Composer, Int) -> Unit = { composer, changed ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val colors = composer.consume(ColorSchemeProvider2.LocalThemeColors) as ThemeColors2
                    val primaryText = Color(sizes.first)
                    val white = Color2.white
                    val secondaryText = Color(sizes.second)
                    val black = Color2.black
                    // Like the other provider screens, the theme takes its text colours from sizes
                    // and its background from gray_background.
                    ThemedSurface.render(
                        ThemeColors2.copyWith(
                            colors, primaryText, white, white, secondaryText,
                            colorResource(R.color.gray_background), white, white, black, white,
                            0L, 2147049432, 15
                        ),
                        null, null,
                        composableLambda(composer, 1722159754, true, ProviderDetailLambda(this@ProviderDetailFragment)),
                        composer, 3072, 6
                    )
                }
            }
            setContent(TrackedLambda(true, -126075466, content))
        }
    }
}
