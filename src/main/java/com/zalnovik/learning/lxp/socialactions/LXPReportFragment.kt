package com.zalnovik.learning.lxp.socialactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.LXPReportFragmentArgs
import unnamed.ReportLifecycleCollector
import unnamed.ReportOptionsLoader
import unnamed.SocialActionViewModel

/**
 * Report screen. Options load in a scope taken from the view lifecycle, and a separate collector runs
 * for the view's lifetime.
 */
class LXPReportFragment : Fragment() {
    var composeView: ComposeView? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var user: User

    /**
     * Missing arguments are detected only on first access to navArgs, which then throws
     * IllegalStateException.
     */
    val navArgs =
        NavArgsLazy(LXPReportFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    // What the suppliers these lazies were built with give (ReportArgumentSupplier, ReportFlagSupplier and
    // ReportColorsSupplier are in no file): the comment reported, the card reported, whether a comment is
    // reported, and the user's theme colours.
    val contentId = lazy { navArgs.value.commentID }

    val contentType = lazy { navArgs.value.cardId }

    val anonymousEnabled = lazy { navArgs.value.isCommentReport }

    // The screen's own view model (LazyDelegateInitializer(this, 1) names it LXPReportViewModel, in no file):
    // SocialActionViewModel holds the report reasons and the report calls.
    val viewModelLazy = lazy { ViewModelProvider(this, viewModelFactory)[SocialActionViewModel::class.java] }

    val colors = lazy { user.theme.target?.getThemeColors(requireContext()) }

    val viewModel: SocialActionViewModel
        get() = viewModelLazy.value

    /** The screen's view, where the report's snackbars show. */
    val rootView: View
        get() = requireView()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without LearningApp.component, viewModelFactory and user remain uninitialised and throw
        // when read.
        LearningApp.component?.let { learningApp ->
            viewModelFactory = learningApp.viewModelFactory.get()
            user = learningApp.userProvider.get()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView =
            ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // When colors yields null, the primary and accent slots use their R.color colours.
                    // The lazy resolves once, on the first composition.
                    MaterialTheme(
                        colorScheme = MaterialTheme.colorScheme.copy(
                            primary = colors.value?.first?.let { Color(it) } ?: colorResource(R.color.color_primary),
                            onPrimary = Color.White,
                            secondary = colors.value?.second?.let { Color(it) } ?: colorResource(R.color.color_accent),
                            onBackground = Color.White,
                            surface = Color.White,
                            onSurface = Color.Black
                        ),
                        content = { ReportScreenContent(this@LXPReportFragment).invoke(currentComposer, 0) }
                    )
                }
            }

        this.composeView = composeView
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        // Options are loaded only when the fragment has a context.
        if (context != null) {
            val viewModel = viewModel
            // This cast throws if the supplier produces null or a non-Boolean.
            val anonymous = anonymousEnabled.value as Boolean
            // The job runs in viewLifecycleOwner's scope, so destroying the view cancels it.
            // Each onViewCreated starts another load.
            viewLifecycleOwner.lifecycleScope
                .launch { ReportOptionsLoader(context, anonymous, viewModel).load() }
        }
        // The collector is bound to the view lifecycle, so it is cancelled in onDestroyView and
        // started again with the next view.
        viewLifecycleOwner.lifecycleScope
            .launch { ReportLifecycleCollector(this@LXPReportFragment).collect() }
    }
}
