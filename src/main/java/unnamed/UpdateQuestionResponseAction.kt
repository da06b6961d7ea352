/*
 * Suspend function object that builds a GetQuestionResponse for one question and sends it through
 * the view model's question-response repository. The returned resource goes to
 * viewModel.onQuestionResponse. The request carries the earlier response's id, the current section
 * id, the question id and flag; the remaining fields are null.
 */
package unnamed

import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.LearningAssessmentData
import kotlinx.coroutines.CoroutineScope

class UpdateQuestionResponseAction(responseRef: LearningAssessmentData.GetQuestionResponse?, viewModel: AssessmentViewModel, question: GetQuestionsByIdResponse, flag: Boolean, id2: String) : suspend (CoroutineScope) -> Unit {
    val viewModel: AssessmentViewModel
    val responseRef: LearningAssessmentData.GetQuestionResponse?
    val question: GetQuestionsByIdResponse
    val flag: Boolean
    val id2: String

    override suspend fun invoke(p1: CoroutineScope) {
        val questionResponseId = responseRef?.id?:""
        val currentSectionId = viewModel.currentSectionId
        val data = LearningAssessmentData.GetQuestionResponse(
            questionResponseId, currentSectionId, question.id, null,
            flag, null, null, null, null
        )

        // attemptId must already be set; a null value throws NullPointerException before any
        // request is sent.
        val attemptId = viewModel.attemptId.getValue()!!
        val resource =
            viewModel.assessmentQuestionResponseRepository.updateQuestionResponse(
                attemptId, id2, data
            )
        viewModel.onQuestionResponse(question.id, resource)
    }

    init {
        this.viewModel = viewModel
        this.responseRef = responseRef
        this.question = question
        this.flag = flag
        this.id2 = id2
    }
}
