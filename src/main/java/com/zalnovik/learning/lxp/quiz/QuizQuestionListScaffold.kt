package com.zalnovik.learning.lxp.quiz

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import unnamed.FlowStates
import unnamed.LxpQuizCardViewModel
import unnamed.QuizResultsState
import unnamed.QuizScreenComponents
import unnamed.ToggleOrSelectCallback

class QuizQuestionListScaffold(val fragment: LxpQuizQuestionListFragment) :
    Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Record whether the padding changed since the last composition
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(padding)) 4 else 2
        }
        // 18 here means padding is unchanged and not forced, so the previous output is reused.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // uiState is collected on every composition. The cast throws if the flow holds
            // anything other than a QuizResultsState.
            val resultsState =
                FlowStates.collect(
                    (fragment.viewModel.value as LxpQuizCardViewModel).uiState,
                    composer,
                    0,
                ).value as QuizResultsState

            // The callback is rebuilt only when the fragment instance changes
            composer.startReplaceGroup(1367960601)
            val fragmentChanged = composer.changedInstance(fragment)
            var onSelectAnswer = composer.rememberedValue()
            if (fragmentChanged || onSelectAnswer === Composer.Empty) {
                onSelectAnswer = ToggleOrSelectCallback(fragment, 1)
                composer.updateRememberedValue(onSelectAnswer)
            }
            composer.endReplaceGroup()

            // Shifting by 6 puts padding's change bits into bits 7–9, the slot for the third
            // parameter. For example, 2 (unchanged) becomes 0x80.
            QuizScreenComponents.QuizResultsContent(
                resultsState,
                onSelectAnswer as (Any?) -> Unit,
                padding,
                composer,
                (dirty shl 6) and 0x380,
            )
        }
    }
}
