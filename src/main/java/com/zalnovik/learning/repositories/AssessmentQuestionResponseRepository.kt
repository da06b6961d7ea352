/*
 * Saves one answer or reads several for an attempt, each mapped into an
 * AssessmentQuestionResponseState. Both methods use the same connectivity check, success test and
 * exception fallback. Both Success values are maps from question id to response, so a single saved
 * answer and a batch read have the same shape.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.LearningAssessmentData
import com.zalnovik.learning.models.LearningAssessmentResponseState
import com.zalnovik.learning.services.AssessmentQuestionResponseService
import javax.inject.Inject
import unnamed.NetworkUtilWrapper

/**
 * The learner's answers in an attempt, keyed by question id: Offline without a network, Failure with the HTTP code
 * (500 for an exception) otherwise.
 */
class AssessmentQuestionResponseRepository @Inject constructor(
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val assessmentQuestionResponseService: AssessmentQuestionResponseService
) : IAssessmentQuestionResponseRepository {

    override suspend fun updateQuestionResponse(
        registrationId: String,
        attemptId: String,
        payload: LearningAssessmentData.GetQuestionResponse
    ): LearningAssessmentResponseState.AssessmentQuestionResponseState = try {
        // Offline returns before the service is called.
        if (!networkUtilWrapper.isConnected()) LearningAssessmentResponseState.AssessmentQuestionResponseState.Offline
        else {
            val response = assessmentQuestionResponseService.updateQuestionResponse(registrationId, attemptId, payload)
            val stored = response.body()?.data
            // Success needs a 2xx status and a non-null data; otherwise the response's HTTP code
            // goes into Failure.
            if (response.isSuccessful && stored != null)
                // The one stored response becomes a one-entry map keyed by its own questionId, for
                // example q1 → the response.
                LearningAssessmentResponseState.AssessmentQuestionResponseState.Success(mapOf(stored.questionId to stored))
            else LearningAssessmentResponseState.AssessmentQuestionResponseState.Failure(response.code())
        }
    } catch (exception: Exception) {
        // Any exception, a network failure included, becomes Failure(500).
        LearningAssessmentResponseState.AssessmentQuestionResponseState.Failure(500)
    }

    override suspend fun getQuestionResponse(
        registrationId: String,
        attemptId: String,
        questionIds: List<String>
    ): LearningAssessmentResponseState.AssessmentQuestionResponseState = try {
        if (!networkUtilWrapper.isConnected()) LearningAssessmentResponseState.AssessmentQuestionResponseState.Offline
        else {
            // The ids go as one comma-joined value, for example [q1, q2] becomes q1,q2.
            val response = assessmentQuestionResponseService.getQuestionResponses(registrationId, attemptId, questionIds.joinToString(","))
            val responses = response.body()?.data
            if (response.isSuccessful && responses != null)
                // associateBy keeps the last response when two share a questionId. Questions the
                // answer has no response for are absent from the map, not null-valued.
                LearningAssessmentResponseState.AssessmentQuestionResponseState.Success(responses.associateBy { it.questionId })
            else LearningAssessmentResponseState.AssessmentQuestionResponseState.Failure(response.code())
        }
    } catch (exception: Exception) {
        // Same fallback as the update: any exception becomes Failure(500).
        LearningAssessmentResponseState.AssessmentQuestionResponseState.Failure(500)
    }
}
