/*
 * Draws one quiz question as an AnswerCard inside a lazy list. It reads the question by index from
 * the shared quiz state and reports a tap with that same index.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class QuestionItemContent(
    private val quizState: LxpQuizPlayerUiState,
    private val onQuestionSelected: (Int) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val question = quizState.questionList[index]
        val questionText = question.question ?: "Question placeholder"
        val isCorrect = question.passed == true
        // A question is disabled once its selected-answer entry is marked answered; a question
        // with no entry, or a null flag, stays enabled.
        val isDisabled = quizState.selectedAnswerOptionMap[question.id]?.isAnswered == true
        AnswerCard(
            answerText = questionText,
            isCorrect = isCorrect,
            isDisabled = isDisabled,
            showResult = quizState.isInReviewMode,
            isMandatory = quizState.isMandatory,
            onClick = { onQuestionSelected(index) }
        )
    }
}
