package com.zalnovik.learning.lxp.quiz

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import unnamed.QuizResultsContent

class QuizQuestionListScaffold(val fragment: LxpQuizQuestionListFragment) :
    Function3<PaddingValues, Composer, Int, Unit> {

    // A ComposableLambda is a Function2 as well, so a cast to the function type Function3 fails its arity check.
    private val content = @Composable { padding: PaddingValues -> invoke(padding) } as ComposableLambda

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(padding, composer, changed)
    }

    // Compiled, this composable has the JVM signature of the Function3 invoke above, hence its JVM name.
    @JvmName("content")
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // uiState is collected on every composition.
        val resultsState = fragment.viewModel.uiState.collectAsState().value

        // The callback is rebuilt only when the fragment instance changes: a question picked opens it in the
        // quiz (ToggleOrSelectCallback kind 1 is a merged lambda class of other screens).
        val onSelectAnswer: (Int) -> Unit = remember(fragment) {
            { index ->
                fragment.viewModel.selectCard(index, false)
                fragment.findNavController().navigateUp()
            }
        }

        QuizResultsContent(resultsState, onSelectAnswer, padding)
    }
}
