/*
 * One GET for an assessment by id, returned inside Response so the status check stays with the
 * caller.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.LearningAssessmentData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** An online assessment's description (portal). Written for AssessmentInfoRepository (IAssessmentInfoRepository). */
interface AssessmentInfoService {
    @GET("/services/api/lms/assessment/{assessmentId}")
    suspend fun fetchAssessment(
        @Path("assessmentId") assessmentId: String
    ): Response<LearningAssessmentData.LearningAssessmentResponse>
}
