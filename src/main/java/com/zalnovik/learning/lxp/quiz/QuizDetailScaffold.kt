package com.zalnovik.learning.lxp.quiz

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import unnamed.QuizComposables

class QuizDetailScaffold(
    val fragment: LxpQuizDetailFragment,
    val state: State<Boolean>,
    val controller: SnackbarHostState,
) : Function3<PaddingValues, Composer, Int, Unit> {

    // A ComposableLambda is a Function2 as well, so a cast to the function type Function3 fails its arity check.
    private val content = @Composable { padding: PaddingValues -> invoke(padding) } as ComposableLambda

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(padding, composer, changed)
    }

    // Compiled, this composable has the JVM signature of the Function3 invoke above, hence its JVM name.
    @JvmName("content")
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val viewModel = fragment.viewModel
        val quizModel = state.value

        // Callbacks are rebuilt only when the fragment instance changes. (The first commit's QuizActionHandler
        // kind 0 and ActionRunner kind 2 are merged lambda classes of other screens.) Once the LXP took the
        // answers, the quiz closes back to the detail.
        val onStartQuiz: (CardAction) -> Unit = remember(fragment) { { _ -> fragment.findNavController().navigateUp() } }
        val onNavigateToQuestionList: () -> Unit = remember(fragment) { { fragment.openQuestionList() } }

        QuizComposables.QuizScreen(
            viewModel,
            padding,
            quizModel,
            onStartQuiz,
            onNavigateToQuestionList,
            controller,
        )
    }
}
