package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState.AssessmentResponseState

/**
 * The selected page changed (AssessmentSideNavViewModel's second source): the side navigation shown marks the
 * question on that page selected and is handed on again. Written from its caller.
 */
class SelectedIndexObserver(private val viewModel: AssessmentSideNavViewModel) : Observer<Int> {

    override fun onChanged(value: Int) {
        val shown = viewModel.responseState.value as? AssessmentResponseState.Success<*> ?: return
        SideNavigationResultObserver.select(shown.data as LearningAssessmentData.NavigationBarAttempt, value)
        viewModel.responseState.value = AssessmentResponseState.Success(shown.data)
    }
}
