package com.zalnovik.learning.lxp.socialactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActionFunction0
import unnamed.BasicColors
import unnamed.ComposeDisposerFactory
import unnamed.LazyDelegateInitializer
import unnamed.LifecycleExtensionsKt
import unnamed.LxpReportFragmentArgs
import unnamed.NavArgumentsLazy
import unnamed.ReportArgumentSupplier
import unnamed.ReportColorsSupplier
import unnamed.ReportFlagSupplier
import unnamed.ReportLifecycleCollector
import unnamed.ReportOptionsLoader
import unnamed.SocialActionViewModel
import unnamed.ThemeColorLocals
import unnamed.ThemeColors
import unnamed.ThemedSurface
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider

/**
 * Report screen. Options load in a scope taken from the view model, and a separate collector runs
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
        NavArgumentsLazy(LxpReportFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    val contentId = lazy(ActionFunction0(this, 0))

    val contentType = lazy(ReportArgumentSupplier(this, 0))

    val anonymousEnabled = lazy(ReportFlagSupplier(this, 1))

    val viewModelLazy = lazy(LazyDelegateInitializer(this, 1))

    val colors = lazy(ReportColorsSupplier(this))

    fun getViewModel(): SocialActionViewModel {
        return viewModelLazy.value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without LearningApp.component, viewModelFactory and user remain uninitialised and throw
        // when read.
        LearningApp.component?.let { learningApp ->
            viewModelFactory = learningApp.viewModelFactoryProvider.get()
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
                setViewCompositionStrategy(ComposeDisposerFactory.DefaultDisposerFactory)
                setContent {
                    // When colors yields null, the primary and accent slots use their R.color ids.
                    // The lazy resolves once, on the first composition.
                    val surfaceContentColorFor = ThemeColorLocals.localColors.current
                    ThemedSurface(
                        themeColors =
                            ThemeColors.copyOf(
                                surfaceContentColorFor,
                                Color(colors.value?.first ?: R.color.color_primary),
                                BasicColors.white,
                                0L,
                                Color(colors.value?.second ?: R.color.color_accent),
                                0L,
                                BasicColors.white,
                                BasicColors.white,
                                BasicColors.black,
                                0L,
                                0L,
                                -426020,
                                15,
                            ),
                    ) {
                        ReportScreenContent(this@LXPReportFragment)
                    }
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
            val viewModel = getViewModel()
            // This cast throws if the supplier produces null or a non-Boolean.
            val anonymous = anonymousEnabled.value as Boolean
            // The job runs in the view model's scope rather than viewLifecycleOwner's, so
            // destroying the view does not cancel it. Each onViewCreated starts another load.
            viewModel.viewModelScope
                .launch(block = ReportOptionsLoader(context, anonymous, viewModel, null))
        }
        // The collector is bound to the view lifecycle, so it is cancelled in onDestroyView and
        // started again with the next view.
        LifecycleExtensionsKt.lifecycleScope(viewLifecycleOwner)
            .launch(block = ReportLifecycleCollector(this@LXPReportFragment, null))
    }
}
