/*
 * Fills the section header views when the assessment state becomes NextSection. Every other state
 * leaves the views as they were.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.models.LearningAssessmentResponseState.AssessmentCurrentSectionResponseState

class NextSectionObserver(
    val host: AssessmentSectionView
) : ChangeObserver<AssessmentCurrentSectionResponseState> {

    override fun onChanged(assessmentState: AssessmentCurrentSectionResponseState) {
        if (assessmentState is AssessmentCurrentSectionResponseState.NextSection) {

            // set section data
            host.binding.sectionNum.text = "${assessmentState.index + 1}."
            val binding = host.binding
            binding.sectionTitle.text = assessmentState.section.title
            assessmentState.section.description.apply {
                binding.sectionDescription.text = this
                // Visibility is read from the text the view holds after assignment, so a null or
                // empty description hides the view instead of leaving a blank gap.
                binding.sectionDescription.visibility =
                    if (!binding.sectionDescription.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
