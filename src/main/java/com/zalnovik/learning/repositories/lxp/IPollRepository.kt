/*
 * Declares how a poll answer for a card is submitted; success carries no value, and failure
 * carries an ErrorCode.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.SubmitPollPostBodyData
import unnamed.ApiResult
import unnamed.ErrorCode

interface IPollRepository {

    suspend fun submitPollAnswer(
        cardId: String,
        postBody: SubmitPollPostBodyData
    ): ApiResult<Unit, ErrorCode>
}
