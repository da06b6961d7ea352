/*
 * Updates an assessment intro fragment's views from assessment-info state changes. Only a Success
 * state changes anything: it writes the title and shows or hides the instructions block.
 * InProgress, Failure and Offline states are ignored.
 */
package unnamed

import androidx.lifecycle.Observer

import android.view.View
import com.zalnovik.learning.assessment.LearningAssessmentIntroFragment
import com.zalnovik.learning.models.LearningAssessmentResponseState

class AssessmentInfoObserver(private val fragment: LearningAssessmentIntroFragment)
    : Observer<LearningAssessmentResponseState.AssessmentInfoResponseState> {
    override fun onChanged(value: LearningAssessmentResponseState.AssessmentInfoResponseState) {
        when (value) {
            is LearningAssessmentResponseState.AssessmentInfoResponseState.InProgress -> {
            }
            is LearningAssessmentResponseState.AssessmentInfoResponseState.Success -> {
                // The `!!` throws if the fragment's binding is null when a Success arrives, so the
                // fragment's view must exist by then.
                val binding = fragment.binding!!
                binding.titleView.text = value.assessment.title

                // Null or empty instructions hide both the layout and the text view, so an
                // instructions value of "" leaves the block GONE. Any other text shows both views
                // and sets the text.
                if(!value.assessment.instructions.isNullOrEmpty()) {
                    binding.instructionsLayout.visibility = View.VISIBLE
                    binding.instructionsView.visibility = View.VISIBLE
                    binding.instructionsView.text = value.assessment.instructions
                }else{
                    binding.instructionsLayout.visibility = View.GONE
                    binding.instructionsView.visibility = View.GONE
                }
            }

            is LearningAssessmentResponseState.AssessmentInfoResponseState.Failure -> {
            }

            is LearningAssessmentResponseState.AssessmentInfoResponseState.Offline -> {
            }

        }
    }
}
