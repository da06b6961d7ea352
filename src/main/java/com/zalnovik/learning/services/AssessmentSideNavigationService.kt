package com.zalnovik.learning.services

import com.zalnovik.learning.models.LearningAssessmentData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The side navigation of a registration's current attempt (portal): its sections and questions, answered and flagged.
 * Written from its caller, AssessmentSideNavigationRepository.
 */
interface AssessmentSideNavigationService {
    @GET("/services/api/lms/assessment/registrations/{registrationId}/navigation")
    suspend fun fetchSideNavigation(
        @Path("registrationId") registrationId: String
    ): Response<LearningAssessmentData.AssessmentWrapper<LearningAssessmentData.NavigationBarAttempt?>>
}
