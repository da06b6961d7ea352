package com.zalnovik.learning.services

import com.zalnovik.learning.models.LearningAssessmentData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The learner's registrations to an online assessment (portal): the ones a transcript already has, and a new one.
 * Written from its caller, AssessmentRegistrationRepository; made by the network client (AssessmentScreens).
 */
interface AssessmentRegistrationService {
    @GET("/services/api/lms/assessment/registrations")
    suspend fun fetchAssessmentRegistration(
        @Query("assessmentId") assessmentId: String,
        @Query("transcriptId") transcriptId: String
    ): Response<LearningAssessmentData.LearningAssessmentRegistrationsResponse>

    @POST("/services/api/lms/assessment/registrations")
    suspend fun updateAssessmentRegistration(
        @Body registration: LearningAssessmentData.RegistrationPayload
    ): Response<LearningAssessmentData.LearningAssessmentRegistrationResponse>
}
