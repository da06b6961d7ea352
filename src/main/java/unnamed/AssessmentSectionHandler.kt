/*
 * Turns a current-section response state into a LiveData whose builder block is an
 * AssessmentViewModel.NextSectionQuestionsFlow made from that section and the held view model.
 */
package unnamed

import com.zalnovik.learning.models.LearningAssessmentResponseState
import androidx.lifecycle.liveData

class AssessmentSectionHandler(
    private val viewModel: AssessmentViewModel
) : (LearningAssessmentResponseState.AssessmentCurrentSectionResponseState) -> Any? {

    override fun invoke(currentSection: LearningAssessmentResponseState.AssessmentCurrentSectionResponseState): Any? =
        liveData(
            block = AssessmentViewModel.NextSectionQuestionsFlow(currentSection, viewModel)
        )
}
