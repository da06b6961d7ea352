/*
 * Flips a choice's selection on click and updates its views at once. It then sends the new
 * selection for the current attempt in a coroutine, and stores it locally only if the request
 * returns a result.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.LearningAssessmentData
import kotlinx.coroutines.launch

/** Click listener for choice selection */
class AssessmentQuestionClickListener(
    val owner: QuestionViewHolder,
    val question: GetQuestionsByIdResponse,
    val response: LearningAssessmentData.GetQuestionResponse?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The choice view's enabled flag holds the selection, so each click flips it.
        val newSelected = !owner.binding.choiceView.isEnabled
        owner.binding.choiceView.isEnabled = newSelected
        owner.binding.markerView.isSelected = newSelected

        val viewModel = owner.viewModel
        // Without an attempt the click stops here, after the views have already flipped.
        val attemptId = viewModel.attempt.value?.id ?: return

        if (response == null) {
            viewModel.isLoading.postValue(true)
        }
        viewModel.coroutineUtils.createDefaultScope().launch {
            val result = with(viewModel) {
                startRequest(answerChoiceId = response?.id, isSelected = newSelected, attemptId = attemptId, questionId = question.id)
            }

            if (result != null) {
                viewModel.updateLocalSelection(question.id, response, newSelected)
            }

            if (response == null) {
                viewModel.isLoading.postValue(false)
            }
        }
    }
}
