package com.zalnovik.learning.lxp.quiz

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
import unnamed.BasicColors
import unnamed.ColorPairSupplier
import unnamed.ComposeDisposerFactory
import unnamed.FragmentProvider
import unnamed.QuestionListViewModelSupplier
import unnamed.ThemeColorLocals
import unnamed.ThemeColors
import unnamed.ThemedSurface
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider

/**
 * Question list screen, themed the same way as the quiz detail screen but with its own colour
 * supplier.
 */
class LxpQuizQuestionListFragment : Fragment() {

    @Inject
    lateinit var user: User

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel = lazy(QuestionListViewModelSupplier(this, 3))

    val quizArgs = lazy(FragmentProvider(this, 1))

    val colorPair = lazy(ColorPairSupplier(this, 2))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection only happens when LearningApp.component exists. Otherwise user and
        // viewModelFactory stay uninitialised and reading them throws.
        LearningApp.component?.let { learningApp ->
            user = learningApp.userProvider.get()
            viewModelFactory = learningApp.viewModelFactoryProvider.get()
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
                    // colorPair resolves lazily on the first composition, after onAttach. Its
                    // first and second values fill the two themed colour slots.
                    val surfaceContentColorFor = ThemeColorLocals.localColors.current
                    ThemedSurface(
                        themeColors =
                            ThemeColors.copyOf(
                                surfaceContentColorFor,
                                Color(colorPair.value.first),
                                BasicColors.white,
                                0L,
                                Color(colorPair.value.second),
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
                        QuizQuestionListScreenContent(this@LxpQuizQuestionListFragment)
                    }
                }
            }
        return composeView
    }
}
