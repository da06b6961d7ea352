/*
 * Retrofit calls for the attempts of a registration. Every call returns the same attempt wrapper,
 * so the caller can read the attempt's current state after each step. startAttempt needs only the
 * registration id. The other three also take the attempt id, which addresses one attempt under
 * that registration. Each returns a Response, so HTTP failures come back as data rather than
 * exceptions.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.LearningAssessmentData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The attempts of an assessment registration (portal): start one, read one, store its page, submit it (the answer
 * holds the attempt's result). Written for AssessmentAttemptsRepository (IAssessmentAttemptsRepository).
 */
interface AssessmentAttemptsService {
    @POST("/services/api/lms/assessment/registrations/{registrationId}/attempts")
    suspend fun startAttempt(
        @Path("registrationId") registrationId: String
    ): Response<LearningAssessmentData.LearningAssessmentAttemptWrapper>

    @GET("/services/api/lms/assessment/registrations/{registrationId}/attempts/{attemptId}")
    suspend fun fetchAttempt(
        @Path("registrationId") registrationId: String,
        @Path("attemptId") attemptId: String
    ): Response<LearningAssessmentData.LearningAssessmentAttemptWrapper>

    /**
     * Stores only the page position, sent as the PageIndex body. Answers are stored through a
     * separate responses endpoint.
     */
    @PUT("/services/api/lms/assessment/registrations/{registrationId}/attempts/{attemptId}")
    suspend fun updateAttempt(
        @Path("registrationId") registrationId: String,
        @Path("attemptId") attemptId: String,
        @Body page: PageIndex
    ): Response<LearningAssessmentData.LearningAssessmentAttemptWrapper>

    /**
     * Submitting is its own POST on the /submit subpath, with no body.
     */
    @POST("/services/api/lms/assessment/registrations/{registrationId}/attempts/{attemptId}/submit")
    suspend fun submitAttempt(
        @Path("registrationId") registrationId: String,
        @Path("attemptId") attemptId: String
    ): Response<LearningAssessmentData.LearningAssessmentAttemptWrapper>

    /** The page an attempt is on. */
    data class PageIndex(val pageIndex: Int)
}
