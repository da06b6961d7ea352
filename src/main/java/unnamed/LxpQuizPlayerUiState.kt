/*
 * Snapshot of the quiz player screen; all defaults describe an empty quiz at index 0.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.QuizApiModel

/**
 * copy() shares the same HashMap.
 */
data class LxpQuizPlayerUiState(
    val isMandatory: Boolean = false,
    val isInReviewMode: Boolean = false,
    val questionList: List<QuizApiModel.QuizQuestion> = emptyList(),
    val selectedAnswerOptionMap: HashMap<Long, AnswerState> = hashMapOf(),
    val currentQuestionIndex: Int = 0,
    val totalQuestionCount: Int = 0,
)
