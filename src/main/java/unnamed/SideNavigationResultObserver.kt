package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState.AssessmentResponseState

/**
 * A side navigation loaded (AssessmentSideNavViewModel's first source): its question at the selected index is
 * marked selected and the result handed on as the view model's responseState; loading ends, and a failure leaves
 * its code as the error message. Written from its caller.
 */
class SideNavigationResultObserver(
    private val mediator: MediatorLiveData<AssessmentResponseState>,
    private val viewModel: AssessmentSideNavViewModel
) : Observer<AssessmentResponseState> {

    override fun onChanged(value: AssessmentResponseState) {
        viewModel.loading.value = false
        if (value is AssessmentResponseState.Failure) viewModel.errorMessage.value = value.errorCode.toString()
        (value as? AssessmentResponseState.Success<*>)?.data?.let { attempt ->
            select(attempt as LearningAssessmentData.NavigationBarAttempt, viewModel.selectedIndex.value ?: 0)
        }
        mediator.value = value
    }

    companion object {
        /** The question on page [pageIndex] is the one selected. */
        fun select(attempt: LearningAssessmentData.NavigationBarAttempt, pageIndex: Int) =
            attempt.sections.forEach { section -> section.questions.forEach { it.isSelected = it.pageIndex == pageIndex } }
    }
}
