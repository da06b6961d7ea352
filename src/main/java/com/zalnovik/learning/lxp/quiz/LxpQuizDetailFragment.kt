package com.zalnovik.learning.lxp.quiz

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import javax.inject.Inject
import unnamed.LxpQuizCardViewModel
import unnamed.QuizViewModel
import unnamed.ThemeColorCache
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

    /**
     * The quiz player's view model, of the graph that opened the quiz (graphId, as for the poll), so the question
     * list shares it. (The decompiler had crossed this fragment's three lazies over merged lambda classes:
     * QuizViewModelSupplier, QuizArgumentSupplier, ViewSupplier.)
     */
    val viewModel: LxpQuizCardViewModel by lazy {
        ViewModelProvider(findNavController().getBackStackEntry(quizArgs), viewModelFactory)[LxpQuizCardViewModel::class.java]
    }

    /** The quiz the detail screen handed over (LXPDetailFragment.openQuiz), in the same graph. */
    val quizSession: QuizViewModel by lazy {
        ViewModelProvider(findNavController().getBackStackEntry(quizArgs), viewModelFactory)[QuizViewModel::class.java]
    }

    /** The graph (destination id) whose back stack entry holds the quiz's view models. */
    val quizArgs: Int by lazy { arguments?.getInt("graphId", R.id.navLxpDetail) ?: R.id.navLxpDetail }

    // Primary and secondary colours as raw colour ints: the cache, the user's theme, else the app's.
    val colorPair: Pair<Int, Int> by lazy { ThemeColorCache.colorsOf(user, requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When LearningApp.component is null, user and viewModelFactory are never assigned, and
        // any later read of them throws UninitializedPropertyAccessException.
        LearningApp.component?.let { learningApp ->
            user = learningApp.userProvider.get()
            viewModelFactory = learningApp.viewModelFactory.get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new quiz session each time the detail opens the player; a recreated screen keeps its answers.
        if (savedInstanceState == null) viewModel.initialize(quizSession)
    }

    /** The top bar's question list, over the same view model. */
    fun openQuestionList() {
        findNavController().navigate(R.id.lxpQuizQuestionList, bundleOf("graphId" to quizArgs))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView =
            ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.Default)
                setContent {
                    // colorPair is first read here during composition, so its lookup runs after
                    // onAttach.
                    val colors = MaterialTheme.colorScheme
                    MaterialTheme(
                        colorScheme = colors.copy(
                            primary = Color(colorPair.first),
                            onPrimary = Color.White,
                            secondary = Color(colorPair.second),
                            surface = Color.White,
                            onSurface = Color.Black,
                        ),
                        content = { QuizDetailScreenContent(this@LxpQuizDetailFragment).invoke(currentComposer, 0) }
                    )
                }
            }
        return composeView
    }
}
