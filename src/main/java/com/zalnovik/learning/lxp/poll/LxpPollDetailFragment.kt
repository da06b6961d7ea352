package com.zalnovik.learning.lxp.poll

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import javax.inject.Inject
import unnamed.ArgumentIntProvider
import unnamed.Color2
import unnamed.ColorSchemeProvider2
import unnamed.ComposeDisposerFactory
import unnamed.DeferredValueProvider
import unnamed.FragmentSupplier5
import unnamed.PollCardViewModel
import unnamed.ThemeColors2
import unnamed.ThemedSurface
import unnamed.TrackedLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider

/**
 * Hosts the poll detail screen in a ComposeView. The injected fields are filled in onAttach from
 * LearningApp.appComponent.
 */
class LxpPollDetailFragment : Fragment() {
    @Inject
    lateinit var user: User

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved on first read and then cached for the life of this fragment instance.
     */
    val viewModel: PollCardViewModel by lazy {
        ArgumentIntProvider(this, 3).invoke() as PollCardViewModel
    }

    // Primary and secondary text colours as raw colour ints
    val sizes: Pair<Int, Int> by lazy {
        FragmentSupplier5(this, 1).invoke() as Pair<Int, Int>
    }

    val padding by lazy {
        DeferredValueProvider(this, 2).invoke()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = LearningApp.component
        // If there is no app component, user and viewModelFactory stay unset, and the first read
        // of either throws UninitializedPropertyAccessException.
        if (component != null) {
            user = component.userProvider.get()
            viewModelFactory = component.viewModelFactoryProvider.get()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setViewCompositionStrategy(ComposeDisposerFactory.DefaultDisposerFactory)
        val content: (Composer, Int) -> Unit = { composer, changed ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val colors = composer.consume(ColorSchemeProvider2.LocalThemeColors) as ThemeColors2
                // sizes is read during the first composition, not when the fragment is built, so
                // its lookup can depend on the attached context.
                val primaryText = Color(sizes.first)
                val white = Color2.white
                // Copies the ambient theme with the text colours from sizes and fixed white and
                // black slots, then renders PollDetailScaffold inside it.
                ThemedSurface.render(
                    ThemeColors2.copyWith(
                        colors, primaryText, white, 0L, Color(sizes.second), 0L, white, white,
                        Color2.black, 0L, 0L, -426020, 15
                    ),
                    null, null, composableLambda(composer, 2128022531, true, PollDetailScaffold(this)),
                    composer, 3072, 6
                )
            }
        }
        view.setContent(TrackedLambda(true, 563321135, content))
        return view
    }
}
