/*
 * Declares how a quiz answer for a card is submitted along with its context strings; success
 * carries no value, and failure carries an ErrorCode.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.SubmitQuizPostBodyData
import unnamed.ApiResult
import unnamed.ErrorCode

interface IQuizCardRepository {
    suspend fun submitQuizAction(
        cardId: String,
        context: String,
        contextId: String,
        postBody: SubmitQuizPostBodyData
    ): ApiResult<Unit, ErrorCode>
}
