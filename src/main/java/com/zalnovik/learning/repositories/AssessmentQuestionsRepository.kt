package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.GetQuestionsByIdResponse
import com.zalnovik.learning.services.AssessmentQuestionsService
import javax.inject.Inject

/**
 * Questions of an assessment by id, in the order asked for; a failed call is the Result's failure.
 */
class AssessmentQuestionsRepository @Inject constructor(
    private val assessmentQuestionsService: AssessmentQuestionsService
) : IAssessmentQuestionsRepository {

    override suspend fun fetchQuestions(questionIds: List<String>): Result<List<GetQuestionsByIdResponse>> = runCatching {
        val response = assessmentQuestionsService.fetchQuestions(questionIds.joinToString(","))
        val questions = response.body()?.data
        if (!response.isSuccessful || questions == null) throw IllegalStateException("Questions: HTTP ${response.code()}")
        val byId = questions.associateBy { it.id }
        questionIds.mapNotNull { byId[it] }
    }
}
