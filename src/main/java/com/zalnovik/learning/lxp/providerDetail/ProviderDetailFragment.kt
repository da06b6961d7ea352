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
import unnamed.ColorConverter
import unnamed.ColorResolver2
import unnamed.ColorSchemeProvider2
import unnamed.ComposableLambdas
import unnamed.ComposeDisposerFactory
import unnamed.LearningProvidersViewModel
import unnamed.NavArgsLazy
import unnamed.NavigationUtils
import unnamed.ProviderDetailFragmentArgs
import unnamed.ThemeColors2
import unnamed.ThemeColorsSupplier2
import unnamed.ThemedSurface
import unnamed.TrackedLambda
import unnamed.UiComposer
import unnamed.ViewModelFactories
import unnamed.ViewModelLazy

/**
 * Provider detail screen. LearningProvidersViewModel is shared through the navProviderDetail back
 * stack entry, so other fragments scoped to that entry get the same instance.
 */
class ProviderDetailFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactories.ViewModelFactory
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
        val component = LearningApp.appComponent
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
            val content: (UiComposer, Int) -> Unit = { composer, changed ->
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val colors = composer.consume(ColorSchemeProvider2.LocalThemeColors) as ThemeColors2
                    val primaryText = ColorConverter.toColor(sizes.first)
                    val white = Color2.white
                    val secondaryText = ColorConverter.toColor(sizes.second)
                    val black = Color2.black
                    // Like the other provider screens, the theme takes its text colours from sizes
                    // and its background from gray_background.
                    ThemedSurface.render(
                        ThemeColors2.copyWith(
                            colors, primaryText, white, white, secondaryText,
                            ColorResolver2.resolve(composer, R.color.gray_background), white, white, black, white,
                            0L, 2147049432, 15
                        ),
                        null, null,
                        ComposableLambdas.rememberLambda(1722159754, ProviderDetailLambda(this@ProviderDetailFragment), composer),
                        composer, 3072, 6
                    )
                }
            }
            setContent(TrackedLambda(true, -126075466, content))
        }
    }
}
