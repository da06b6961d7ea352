/*
 * Handles a tap on one answer of an assessment question and saves the result. It toggles the
 * tapped view, and in single-choice mode unchecks the others. It then gathers the ids of all
 * checked answers in the order the container holds them. The selection is saved through the
 * holder's view model in a background coroutine, reusing the id of an earlier response when there
 * is one.
 */
package unnamed

import android.view.View
import android.widget.Checkable
import android.widget.CheckedTextView
import androidx.core.view.children
import androidx.core.view.iterator
import com.zalnovik.learning.R
import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.models.LearningAssessmentData
import kotlinx.coroutines.launch

class AssessmentAnswerClickListener(
    private val viewHolder: QuestionViewHolder,
    private val question: GetQuestionsByIdResponse,
    private val isMultipleChoice: Boolean,
    private val existingResponse: LearningAssessmentData.GetQuestionResponse?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The clicked view must be Checkable, or the cast throws. The view is toggled before
        // isChecked is read, so isChecked holds the new state.
        val answerView = v as Checkable
        val holder = viewHolder
        answerView.toggle()
        val isChecked = answerView.isChecked

        val binding = holder.binding
        // Single choice: clear every other selected answer.
        if (isChecked && !isMultipleChoice) {
            for (child in binding.assessmentAnswerContainer) {
                child.findViewById<CheckedTextView>(R.id.text)?.takeIf { it != answerView }?.isChecked = false
            }
        }

        // A child counts only when its text view's id equals an answer id converted to Int and
        // that view is checked. For example, with answers 7 and 9 and only view 9 checked, the
        // result holds answer 9's id.
        val selectedIds =
            binding.assessmentAnswerContainer.children
                .mapNotNull { child ->
                    val checkableAnswerView = child.findViewById<View>(R.id.text)
                    question.answers
                        ?.firstOrNull { checkableAnswerView?.id == it.id?.toInt() }
                        ?.takeIf { (checkableAnswerView as? Checkable)?.isChecked == true }
                        ?.id
                }

        val vm = holder.viewModel
        // Both the attempt id and the loaded attempt's id are required. If either is missing, the
        // click only changes the checked state and nothing is saved.
        val attemptId = vm.attemptId.value ?: return
        val attempt = vm.attempt.value
        val attemptId1 = attempt?.id ?: return
        val questionResponse = LearningAssessmentData.GetQuestionResponse(
            existingResponse?.id ?: "",
            vm.currentSectionId,
            question.id,
            null,
            null,
            selectedIds.toList()
        )
        // The loading flag is raised only when the question has no earlier response. Changing an
        // existing answer saves without it.
        if (existingResponse == null) {
            vm.isLoading.postValue(true)
        }
        // The save runs in a newly created default scope, not one tied to the view, so it goes on
        // after the listener returns.
        CoroutineUtils.createDefaultScope().launch {
            vm.saveAssessmentResponse(attemptId, attemptId1, questionResponse, question)
        }
    }
}
