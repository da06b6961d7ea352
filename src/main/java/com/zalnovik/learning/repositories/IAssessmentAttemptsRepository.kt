/*
 * Declares suspend calls for an assessment attempt's lifecycle: starting an attempt from a
 * registration, submitting it, saving its page index and fetching it. The first three return an
 * AssessmentAttemptsResponseState, while fetchAttempt returns the raw Retrofit Response.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.Attempt
import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState

import retrofit2.Response

interface IAssessmentAttemptsRepository {
    suspend fun startAssessment(learningAssessmentRegistration: LearningAssessmentData.LearningAssessmentRegistration): LearningAssessmentResponseState.AssessmentAttemptsResponseState
    suspend fun submitAttempt(
        registrationId: String,
        attempt: Attempt,
    ): LearningAssessmentResponseState.AssessmentAttemptsResponseState

    suspend fun updateAttemptPageIndex(
        registrationId: String,
        attempt: Attempt,
    ): LearningAssessmentResponseState.AssessmentAttemptsResponseState

    /**
     * Callers must check isSuccessful and handle a possibly null body themselves, because the
     * return type applies no state wrapper.
     */
    suspend fun fetchAttempt(learningAssessmentRegistration: LearningAssessmentData.LearningAssessmentRegistration): Response<LearningAssessmentData.LearningAssessmentAttemptWrapper>
}
