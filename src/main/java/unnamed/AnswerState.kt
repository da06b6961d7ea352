package unnamed

/**
 * One quiz question's answer: the options picked (by id) and whether the answer is given. The detail screen
 * preselects a review's earlier attempts; the quiz player (LxpQuizPlayerUiState.selectedAnswerOptionMap) reads them.
 */
data class AnswerState(
    val selectedIds: MutableSet<Long>,
    val isAnswered: Boolean,
)
