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
import unnamed.NavArgsLazy
import unnamed.NavigationUtils
import unnamed.ProviderViewAllArgs
import unnamed.SizesSupplier
import unnamed.SmartCardViewModel
import unnamed.ThemeColors2
import unnamed.ThemedSurface
import unnamed.TrackedLambda
import unnamed.ViewModelLazy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider

/**
 * View-all list of one provider's recommendations. SmartCardViewModel is shared through the
 * providerRecommendationsViewAllFragment back stack entry.
 */
class ProviderRecommendationsViewAllFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The bundle is read only on the first access of args, not while the property initialiser
     * runs.
     */
    val args: NavArgsLazy<ProviderViewAllArgs> = NavArgsLazy(ProviderViewAllArgs::class) displayComponent@ {
        val argument = arguments
        if (argument != null) {
            return@displayComponent argument
        }
        // Fails on missing arguments and names the fragment. No empty default is used.
        throw IllegalStateException("Fragment " + this@ProviderRecommendationsViewAllFragment + " has null arguments")
    }
    val viewModel: ViewModelLazy<SmartCardViewModel>
    val sizes: Pair<Int, Int> by lazy { SizesSupplier(this, 3).invoke() as Pair<Int, Int> }

    init {
        // The view model is scoped to the view-all destination's back stack entry
        val backStackEntry = lazy {
            // Lazy, so the nav lookup waits until the view model is first read, when the fragment
            // has a host.
            NavigationUtils.findNavController(this).getViewModelStoreOwner(R.id.providerRecommendationsViewAllFragment)
        }
        this.viewModel = ViewModelLazy(SmartCardViewModel::class,
                { backStackEntry.value.viewModelStore },
                { this.viewModelFactory } ) {
                    backStackEntry.value.defaultViewModelCreationExtras
        }
    }


    /**
     * The factory is assigned before super.onAttach, so it is ready for any view-model access
     * after attach.
     */
    override fun onAttach(context: Context) {
        val component = LearningApp.component
        if (component != null) {
            // A null app component leaves the factory unset.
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
                    ThemedSurface.render(
                        ThemeColors2.copyWith(
                            colors, primaryText, white, white, secondaryText,
                            colorResource(R.color.gray_background), white, white, black, white,
                            0L, 2147049432, 15
                        ),
                        null, null,
                        composableLambda(composer, 1110374890, true, ProviderRecommendationsLambda(this@ProviderRecommendationsViewAllFragment)),
                        composer, 3072, 6
                    )
                }
            }
            setContent(TrackedLambda(true, -642943722, content))
        }
    }
}
