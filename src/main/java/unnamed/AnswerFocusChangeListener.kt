/*
 * When the answer field loses focus, its trimmed text is compared with the saved answer text. If
 * they differ, a new response is sent to the view model, with a flag that is true when no earlier
 * response exists.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.LearningAssessmentData

class AnswerFocusChangeListener(
    val owner: QuestionViewHolder,
    val question: GetQuestionsByIdResponse,
    val answerResponse: LearningAssessmentData.GetQuestionResponse?
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // The view is cast to AppCompatEditText, so attaching this listener to any other view
            // type throws.
            with(view as AppCompatEditText) {
                val content = view.text.toString().trim()

                // Because null never equals a string, a field left empty with no prior response
                // still sends an update, with id "" and the new-response flag set to true.
                if (content != answerResponse?.answerText) {
                    owner.viewModel.updateQuestionResponse(
                        question,
                        LearningAssessmentData.GetQuestionResponse(
                            answerResponse?.id ?: "",
                            owner.viewModel.currentSectionId,
                            question.id,
                            answerText = content
                        ),
                        answerResponse == null
                    )
                }
            }
        }
    }
}
