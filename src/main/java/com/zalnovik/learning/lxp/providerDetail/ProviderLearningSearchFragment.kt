package com.zalnovik.learning.lxp.providerDetail

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import unnamed.Color2
import unnamed.ColorSchemeProvider2
import unnamed.ComposeDisposerFactory
import unnamed.ContentSearchViewModel
import unnamed.LazyDelegateInitializer
import unnamed.NavArgsLazy
import unnamed.NavigationUtils
import unnamed.ProviderLearningSearchFragmentArgs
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
 * Search screen for one provider's learning. ContentSearchViewModel lives as long as the
 * providerLearningSearchFragment back stack entry, not this fragment instance.
 */
class ProviderLearningSearchFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: ViewModelLazy<ContentSearchViewModel>

    val args: NavArgsLazy<ProviderLearningSearchFragmentArgs>

    val sizes: Pair<Int, Int> by lazy { LazyDelegateInitializer(this, 4).invoke() as Pair<Int, Int> }

    init {
        // The view model is scoped to the search destination's back stack entry
        val backStackEntry = lazy {
            // Lazy, so findNavController runs only on the first view-model access.
            NavigationUtils.findNavController(this).getViewModelStoreOwner(R.id.providerLearningSearchFragment)
        }
        viewModel = ViewModelLazy(
                ContentSearchViewModel::class,
                { backStackEntry.value.viewModelStore },
                { viewModelFactory }) {
            backStackEntry.value.defaultViewModelCreationExtras
        }
        args = NavArgsLazy(ProviderLearningSearchFragmentArgs::class) {
            val arguments: android.os.Bundle? =
                        getArguments()
            // A fragment opened without arguments fails here and the message names it. No default
            // args are built.
            if (arguments == null) {
                throw IllegalStateException("Fragment " + this@ProviderLearningSearchFragment + " has null arguments")
                }
            arguments
        }
    }

    override fun onAttach(context: android.content.Context) {
        val component = LearningApp.component
        // If the app component is null, viewModelFactory stays unset and the first viewModel.value
        // throws.
        if (component != null) {
            viewModelFactory = component.viewModelFactoryProvider.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        val context: android.content.Context = requireContext()
        val composeView: ComposeView = ComposeView(context)
        composeView.setViewCompositionStrategy(ComposeDisposerFactory.DefaultDisposerFactory)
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
                    composableLambda(composer, -1263213974, true, ProviderSearchContent(this, composeView)),
                    composer, 3072, 6
                )
            }
        }
        composeView.setContent(TrackedLambda(true, 1074214294, content))
        return composeView
    }

    /**
     * The query is cleared when the fragment is destroyed, so the view model starts with empty
     * search text if it outlives this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        // viewModel.value creates the view model if nothing read it earlier, so the back stack
        // entry must still be reachable at this point.
        viewModel.value.updateSearchText("")
    }
}
