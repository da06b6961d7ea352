/*
 * Submits the attempt and posts the outcome to attemptUpdates. On success the returned attempt is
 * posted and a reload is launched in viewModelScope. On any other response the attempt already
 * held is posted again.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.zalnovik.learning.models.Attempt
import com.zalnovik.learning.models.LearningAssessmentResponseState

import kotlinx.coroutines.launch

suspend fun submitAttempt(viewModel: AssessmentViewModel2, attempt: Attempt?) {
    // Throws NullPointerException if attemptId has no value or attempt is null.
    val attemptId = viewModel.attemptId.value!!
    when (val response = viewModel.assessmentAttemptsRepository.submitAttempt(attemptId, attempt!!)) {
        is LearningAssessmentResponseState.AssessmentAttemptsResponseState.Success -> {
            viewModel.attemptUpdates.postValue(response.attempt)
            viewModel.viewModelScope.launch {
                reloadAttempts(viewModel)
            }
        }
        else -> {
            viewModel.attemptUpdates.postValue(viewModel.attempt.value)
        }
    }
}
