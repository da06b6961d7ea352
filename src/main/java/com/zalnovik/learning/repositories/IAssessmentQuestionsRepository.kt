/*
 * Declares a suspend lookup of questions by a list of ids, returned as a Kotlin Result.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.GetQuestionsByIdResponse

interface IAssessmentQuestionsRepository {
    suspend fun fetchQuestions(questionIds: List<String>): Result<List<GetQuestionsByIdResponse>>
}
