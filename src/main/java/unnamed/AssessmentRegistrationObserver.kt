/*
 * Fills the assessment intro screen from each registration response state it observes. On a
 * success outside review mode, it sets the start button's label and enabled state and the
 * attempts, unanswered-questions and entries counters, all through the fragment's binding. The
 * fragment's view must therefore exist whenever a state arrives. Any state other than Success
 * disables the start button.
 */
package unnamed

import androidx.lifecycle.Observer

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.assessment.LearningAssessmentIntroFragment
import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState

/**
 * Follows the assessment registration response state
 * */
internal class AssessmentRegistrationObserver(
        private val fragment: LearningAssessmentIntroFragment
) : Observer<LearningAssessmentResponseState.AssessmentRegistrationResponseState> {

    override fun onChanged(state: LearningAssessmentResponseState.AssessmentRegistrationResponseState) {
        if (state is LearningAssessmentResponseState.AssessmentRegistrationResponseState.Success) {
            // When the fragment was opened with the review action, it only switches to review
            // mode, and neither the button nor the counters are touched.
            if (fragment.requireArguments().getInt("action") == ActionType.ReviewAssessment.value)
                fragment.showReviewMode(true)
            else {
                // Displays appropriate button label
                fragment.binding!!.startButton.run {
                    // Only an attempt in progress is continued: with none, or with the last one
                    // submitted (its id stays on the registration), the button offers to start.
                    text = if (state.registration.lastAttemptId.isNullOrEmpty() ||
                        state.registration.lastAttemptStatus != LearningAssessmentData.LastAttemptStatus.InProgress)
                        fragment.getString(R.string.assessment_start_learning_assessment)
                    else
                        fragment.getString(R.string.continue_assessment)
                    // The button is enabled here first, and an attempt limit below may disable it
                    // again, so the limit has the last word.
                    isEnabled = true
                }
                // Displays the number of attempts
                if (state.registration.maxAttempts != null) {
                    // The first argument is the number of attempts left, the second the limit:
                    // with maxAttempts 3 and attemptNumber 1 they are "2" and "3".
                    fragment.binding!!.attemptsText.text = fragment.getString(
                            R.string.assessments_n_from_n,
                            "${state.registration.maxAttempts!! - state.registration.attemptNumber}",
                            "${state.registration.maxAttempts}"
                    )
                    // With attemptNumber 3 of maxAttempts 3 the button is disabled, and with 2 of
                    // 3 it stays enabled.
                    val allowStart = state.registration.attemptNumber < state.registration.maxAttempts!!
                    fragment.binding!!.startButton.isEnabled = allowStart
                } else fragment.binding!!.attemptsText.text = fragment.getString(R.string.unlimited)
                // Displays the number of unanswered questions
                fragment.binding!!.questionsText.text = fragment.getString(
                        R.string.assessments_n_from_n,
                        "${state.registration.unansweredQuestions}",
                        "${state.registration.numberOfQuestions}"
                )
                // Displays the number of entries
                if (state.registration.maxEntries != null) {
                    // With maxEntries 5 and entryNumber 4, one entry is left, which also brings up
                    // the last-entry info below.
                    val entriesLeft = state.registration.maxEntries!! - state.registration.entryNumber
                    fragment.binding!!.entriesText.text = fragment.getString(
                            R.string.assessments_n_from_n,
                            "$entriesLeft",
                            "${state.registration.maxEntries}"
                    )
                    // On the last entry the info is shown in place of the label
                    if (entriesLeft == 1) {
                        // Only exactly one entry left switches the views, and zero or fewer leaves
                        // them as they are.
                        fragment.binding!!.entriesInfo.visibility = View.VISIBLE
                        fragment.binding!!.entriesLabel.visibility = View.GONE
                    }
                } else fragment.binding!!.entriesText.text = fragment.getString(R.string.unlimited)
            }
        } else fragment.binding!!.startButton.isEnabled = false
    }

}
