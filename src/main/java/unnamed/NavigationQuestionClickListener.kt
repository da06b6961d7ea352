/*
 * Handles a tap on a question in the assessment navigation bar. When online, it marks exactly that
 * question as selected across every section of the current attempt and redraws the bar. It then
 * notifies the controller's listener.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.assessment.navbar.AssessmentNavigationController
import com.zalnovik.learning.models.LearningAssessmentData

class NavigationQuestionClickListener(
    private val controller: AssessmentNavigationController,
    private val sectionNumber: Int,
    private val question: LearningAssessmentData.NavigationBarQuestion
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentContext = v.context

        // When offline, the tap is ignored completely, including the listener call.
        if (!isNetworkAvailable(currentContext)) {
            return
        }

        // Capture local references from controller
        val controllerRef = controller
        val questionNum = question.questionNumber
        val navigationView = controllerRef.navigationView
        val attemptRef = navigationView.currentAttempt
        val sectionNum = sectionNumber

        // Each question is matched on both section number and question number. A question with the
        // same number in another section is therefore deselected.
        attemptRef?.let { attempt ->
            // Update selection state across all sections and questions
            attempt.sections.forEach { section ->

                section.questions.forEach { qModel ->
                    qModel.isSelected =
                        (sectionNum == section.sectionNumber
                            && questionNum == qModel.questionNumber)
                }
            }

            // Refresh the navigation view with the updated attempt
            navigationView.updateAttempt(attempt)
        }

        // Forward selection to listener if available
        controllerRef.listener?.onQuestionSelected(sectionNum, question.questionNumber)
    }
}
