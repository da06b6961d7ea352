/*
 * Both calls share one responses URL under a registration's attempt. The GET reads several answers
 * at once, and the PUT stores one answer and returns it.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.LearningAssessmentData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The learner's answers in an attempt (portal): read those of some questions, store one. Written for
 * AssessmentQuestionResponseRepository (IAssessmentQuestionResponseRepository).
 */
interface AssessmentQuestionResponseService {
    /**
     * questionIds goes out as a single query value. Joining several ids into it is left to the
     * caller.
     */
    @GET("/services/api/lms/assessment/registrations/{registrationId}/attempts/{attemptId}/responses")
    suspend fun getQuestionResponses(
        @Path("registrationId") registrationId: String,
        @Path("attemptId") attemptId: String,
        @Query("questionIds") questionIds: String
    ): Response<LearningAssessmentData.AssessmentWrapper<List<LearningAssessmentData.GetQuestionResponse>>>

    /**
     * The same GetQuestionResponse type serves as the request body and as the single returned
     * answer.
     */
    @PUT("/services/api/lms/assessment/registrations/{registrationId}/attempts/{attemptId}/responses")
    suspend fun updateQuestionResponse(
        @Path("registrationId") registrationId: String,
        @Path("attemptId") attemptId: String,
        @Body response: LearningAssessmentData.GetQuestionResponse
    ): Response<LearningAssessmentData.AssessmentWrapper<LearningAssessmentData.GetQuestionResponse>>
}
