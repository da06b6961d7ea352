/*
 * Declares suspend calls that save and read question responses within one attempt. Both are keyed
 * by registrationId and attemptId and return an AssessmentQuestionResponseState.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState

interface IAssessmentQuestionResponseRepository {
    suspend fun updateQuestionResponse(
        registrationId: String,
        attemptId: String,
        payload: LearningAssessmentData.GetQuestionResponse,
    ): LearningAssessmentResponseState.AssessmentQuestionResponseState

    /**
     * Reads the responses for several questions at once, named by id.
     */
    suspend fun getQuestionResponse(
        registrationId: String,
        attemptId: String,
        questionIds: List<String>,
    ): LearningAssessmentResponseState.AssessmentQuestionResponseState
}
