/*
 * Draws one page of the quiz pager: the question at the page index, its selected answers and the
 * review and mandatory flags from the shared player state, with callbacks tied to the view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class HorizontalPagerContent2(val listener: LxpQuizCardViewModel, val stateHolder: MutableState3<LxpQuizPlayerUiState>) : @Composable (PagerScope2, Int) -> Unit {
    @Composable
    override fun invoke(
        pagerScope: PagerScope2,
        index: Int,
    ) {
        val state = stateHolder.value
        val question = state.questionList[index]
        // A question with no saved answers gets an empty set.
        val selectedOptions = state.selectedAnswerOptionMap[question.id]?.selectedIds ?: mutableSetOf()
        // Keyed on listener, so both callbacks keep their identity across recompositions until the
        // view model changes.
        val updateAnswersMap = remember(listener) { StateMapUpdater(listener) }
        val submitAnswers = remember(listener) { SubmitAnswerAction(listener) }
        QuizComposables.QuestionOptions(
            question = question,
            selectedOptions = selectedOptions,
            isReviewMode = state.isInReviewMode,
            isMandatory = state.isMandatory,
            updateAnswersMap = updateAnswersMap,
            submitAnswers = submitAnswers,
        )
    }
}
