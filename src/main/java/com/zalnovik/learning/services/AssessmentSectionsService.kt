package com.zalnovik.learning.services

import com.zalnovik.learning.models.LearningAssessmentData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * An online assessment's sections (portal), all of them or one by id. Written from its caller,
 * AssessmentSectionsRepository.
 */
interface AssessmentSectionsService {
    @GET("/services/api/lms/assessment/{assessmentId}/sections")
    suspend fun fetchAssessmentSections(
        @Path("assessmentId") assessmentId: String
    ): Response<LearningAssessmentData.GetSectionResponseWrapper>

    @GET("/services/api/lms/assessment/{assessmentId}/sections/{sectionId}")
    suspend fun fetchAssessmentSectionById(
        @Path("assessmentId") assessmentId: String,
        @Path("sectionId") sectionId: String
    ): Response<LearningAssessmentData.AssessmentWrapper<LearningAssessmentData.GetSectionResponse>>
}
