/*
 * Coroutine body that saves one question response through the view model's repository and then
 * passes the repository's result back to the view model.
 */
package unnamed

import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.LearningAssessmentData
import kotlinx.coroutines.CoroutineScope

class UpdateQuestionResponseCoroutine(
    val viewModel: AssessmentViewModel2,
    val assessmentId: String,
    val questionId: String,
    val response: LearningAssessmentData.GetQuestionResponse,
    val question: GetQuestionsByIdResponse,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updateQuestionResponse =
            viewModel.assessmentQuestionResponseRepository.updateQuestionResponse(assessmentId, questionId, response)
        // The result is keyed by question.id, not by the questionId sent to the repository.
        AssessmentViewModel2.onQuestionResponse(viewModel, question.id, updateQuestionResponse)
    }
}
