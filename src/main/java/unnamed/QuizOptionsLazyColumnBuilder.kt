/*
 * Passes the lazy column, in order, the question content, then, only for non-null questionOptions,
 * a 24 spacer, the option count with per-option content and a 16 spacer. Option content receives
 * the selected option set, review mode and both constructor callbacks.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.QuizApiModel

/**
 * Builds the LazyColumn content of a quiz question: the question item followed by its options.
 */
class QuizOptionsLazyColumnBuilder(
    private val quizQuestion: QuizApiModel.QuizQuestion,
    private val reviewMode: Boolean,
    private val showExplanation: Boolean,
    private val selectedOptions: Set<String>,
    private val onOptionSelected: (questionId: String, optionId: String) -> Unit,
    private val optionContent: (
        quizQuestion: QuizApiModel.QuizQuestion,
        option: QuizApiModel.QuizQuestion.QuestionOption,
        isSelected: Boolean
    ) -> Unit
): Function1<aA1, Unit> {
    override fun invoke(LazyColumn: aA1) {
        LazyColumn.c(
            RestartableComposableLambda(true, 837043094, QuestionItemContent(reviewMode, quizQuestion, showExplanation))
        )

        // Null options leave only the question; an empty list still passes both spacers and a
        // count of zero.
        quizQuestion.questionOptions?.let { options ->
            LazyColumn.c(QuizComposableSingletons.itemSpacer24)
            // OptionIndexLambda and OptionItemContent get the same list.
            LazyColumn.e(
                options.size,
                null,
                OptionIndexLambda(NullResultLambda, options),
                RestartableComposableLambda(
                    true,
                    -632812321,
                    OptionItemContent(options, quizQuestion, selectedOptions, reviewMode, onOptionSelected, optionContent)
                )
            )
            LazyColumn.c(QuizComposableSingletons.itemSpacer16)
        }
    }
}
