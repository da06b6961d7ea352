/*
 * Start, submit and page-index update all go through call, which turns a Retrofit Response into an
 * AssessmentAttemptsResponseState. fetchAttempt skips call and hands back the raw Response. call
 * checks connectivity before invoking its request lambda, so no request is made offline.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.Attempt
import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState
import com.zalnovik.learning.services.AssessmentAttemptsService
import javax.inject.Inject
import retrofit2.Response
import unnamed.NetworkUtilWrapper

/**
 * The attempts of an assessment registration: starting (or going on with) one, storing the page it is on and
 * submitting it, whose answer carries the attempt's result. Offline without a network, Failure with the HTTP code
 * (500 for an exception) otherwise.
 */
class AssessmentAttemptsRepository @Inject constructor(
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val assessmentAttemptsService: AssessmentAttemptsService
) : IAssessmentAttemptsRepository {

    override suspend fun startAssessment(learningAssessmentRegistration: LearningAssessmentData.LearningAssessmentRegistration) =
        call { assessmentAttemptsService.startAttempt(learningAssessmentRegistration.id) }

    override suspend fun submitAttempt(registrationId: String, attempt: Attempt) =
        call { assessmentAttemptsService.submitAttempt(registrationId, attempt.id) }

    /**
     * Only the attempt's pageIndex is sent, wrapped in the service's PageIndex body.
     */
    override suspend fun updateAttemptPageIndex(registrationId: String, attempt: Attempt) =
        call { assessmentAttemptsService.updateAttempt(registrationId, attempt.id, AssessmentAttemptsService.PageIndex(attempt.pageIndex)) }

    /**
     * No connectivity check or exception handling here: network errors reach the caller. A
     * registration without a lastAttemptId sends an empty attempt id.
     */
    override suspend fun fetchAttempt(learningAssessmentRegistration: LearningAssessmentData.LearningAssessmentRegistration): Response<LearningAssessmentData.LearningAssessmentAttemptWrapper> =
        assessmentAttemptsService.fetchAttempt(learningAssessmentRegistration.id, learningAssessmentRegistration.lastAttemptId ?: "")

    private suspend fun call(request: suspend () -> Response<LearningAssessmentData.LearningAssessmentAttemptWrapper>):
        LearningAssessmentResponseState.AssessmentAttemptsResponseState {
        return try {
            // Checked before request() runs, so the request lambda is never invoked offline.
            if (!networkUtilWrapper.isConnected()) LearningAssessmentResponseState.AssessmentAttemptsResponseState.Offline
            else {
                val response = request()
                val attempt = response.body()?.data
                // Success needs both a 2xx status and a non-null data. For example, a 204 with no
                // body becomes Failure(204), and a 404 becomes Failure(404).
                if (response.isSuccessful && attempt != null)
                    LearningAssessmentResponseState.AssessmentAttemptsResponseState.Success(attempt)
                else LearningAssessmentResponseState.AssessmentAttemptsResponseState.Failure(response.code())
            }
        } catch (exception: Exception) {
            // Any exception thrown while the request runs, such as a network failure, maps to 500,
            // and the exception itself is not kept.
            LearningAssessmentResponseState.AssessmentAttemptsResponseState.Failure(500)
        }
    }
}
