package com.zalnovik.learning.services

import com.zalnovik.learning.models.LearningAssessmentData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Questions of an assessment by id (portal). Written for AssessmentQuestionsRepository. */
interface AssessmentQuestionsService {
    @GET("/services/api/lms/assessment/questions")
    suspend fun fetchQuestions(
        @Query("ids") questionIds: String
    ): Response<LearningAssessmentData.GetQuestionsByIdResponseWrapper>
}
