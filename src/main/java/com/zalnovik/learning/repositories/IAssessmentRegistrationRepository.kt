/*
 * Declares suspend calls that fetch and update an assessment registration. Both are keyed by
 * assessmentId, loId and transcriptId and return an AssessmentRegistrationResponseState.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.LearningAssessmentResponseState

interface IAssessmentRegistrationRepository {
    suspend fun fetchAssessmentRegistration(
        assessmentId: String,
        loId: String,
        transcriptId: String,
    ): LearningAssessmentResponseState.AssessmentRegistrationResponseState

    suspend fun updateAssessmentRegistration(
        assessmentId: String,
        loId: String,
        transcriptId: String,
    ): LearningAssessmentResponseState.AssessmentRegistrationResponseState
}
