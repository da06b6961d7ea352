package com.zalnovik.learning.lxp.quiz

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import unnamed.ActionRunner
import unnamed.LxpQuizCardViewModel
import unnamed.QuizActionHandler
import unnamed.QuizComposables
import unnamed.SingleFlightLock
import unnamed.ValueState

class QuizDetailScaffold(
    val fragment: LxpQuizDetailFragment,
    val state: ValueState<Boolean>,
    val controller: SingleFlightLock,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Record whether the padding changed since the last composition
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(padding)) 4 else 2
        }
        // The 0x13 mask keeps the force bit (1), the padding-unchanged bit (2) and bit 16. A
        // result of 18 means padding is unchanged and nothing is forced. For example, 0x10 with
        // equal padding gives 0x12 and skips, while changed padding gives 0x14 and recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = fragment.viewModel.value as LxpQuizCardViewModel
            val quizModel = state.value

            // Callbacks are rebuilt only when the fragment instance changes
            composer.startReplaceGroup(409170491)
            val startChanged = composer.changedInstance(fragment)
            var onStartQuiz = composer.rememberedValue()
            if (startChanged || onStartQuiz === Composer.Empty) {
                onStartQuiz = QuizActionHandler(fragment, 0)
                composer.updateRememberedValue(onStartQuiz)
            }
            composer.endReplaceGroup()

            // This group has its own key, so its remembered slot never hands back the start-quiz
            // callback.
            composer.startReplaceGroup(409175894)
            val navigateChanged = composer.changedInstance(fragment)
            var onNavigateToQuestionList = composer.rememberedValue()
            if (navigateChanged || onNavigateToQuestionList === Composer.Empty) {
                onNavigateToQuestionList = ActionRunner(fragment, 2)
                composer.updateRememberedValue(onNavigateToQuestionList)
            }
            composer.endReplaceGroup()

            // Shifting by 3 moves padding's change bits from bits 1–3 into bits 4–6, the slot for
            // QuizScreen's second parameter. For example, 4 (changed) becomes 0x20.
            QuizComposables.QuizScreen(
                viewModel,
                padding,
                quizModel,
                onStartQuiz as (Any?) -> Unit,
                onNavigateToQuestionList as () -> Unit,
                controller,
                composer,
                ((dirty shl 3) and 0x70) or 0x30000,
            )
        }
    }
}
