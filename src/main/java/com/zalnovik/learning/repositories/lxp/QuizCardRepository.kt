/*
 * Submits a quiz answer by passing the card, context, context id and body straight to the quiz
 * service and returning its ApiResult unchanged.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.SubmitQuizPostBodyData
import com.zalnovik.learning.services.lxp.IQuizService

import javax.inject.Inject

import unnamed.ApiResult
import unnamed.ErrorCode

class QuizCardRepository @Inject constructor(
   private  val quizApi: IQuizService
) : IQuizCardRepository {
    override suspend fun submitQuizAction(
        cardId: String,
        context: String,
        contextId: String,
        postBody: SubmitQuizPostBodyData
    ): ApiResult<Unit, ErrorCode> {
       return quizApi.submitQuizAction(cardId, context, contextId, postBody)
    }

}
