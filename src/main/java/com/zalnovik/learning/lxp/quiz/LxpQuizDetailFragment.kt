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
import unnamed.ComposeDisposerFactory
import unnamed.QuizArgumentSupplier
import unnamed.QuizViewModelSupplier
import unnamed.ThemeColorLocals
import unnamed.ThemeColors
import unnamed.ThemedSurface
import unnamed.ViewSupplier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider

/**
 * Quiz detail screen. Theme colours come from colorPair, and the screen body comes from
 * QuizDetailScreenContent.
 */
class LxpQuizDetailFragment : Fragment() {

    @Inject
    lateinit var user: User

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel = lazy(QuizViewModelSupplier(this, 1))

    val quizArgs = lazy(QuizArgumentSupplier(this, 2))

    val colorPair = lazy(ViewSupplier(this, 2))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When LearningApp.component is null, user and viewModelFactory are never assigned, and
        // any later read of them throws UninitializedPropertyAccessException.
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
                    // colorPair is first read here during composition, so its supplier runs after
                    // onAttach. Because it is a lazy, the supplier runs once and serves both
                    // colour slots.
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
                        QuizDetailScreenContent(this@LxpQuizDetailFragment)
                    }
                }
            }
        return composeView
    }
}
