/*
 * Declares submission of a user's answer to a poll card, returning success or a typed error code.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.SubmitPollPostBodyData
import unnamed.ApiResult
import unnamed.ErrorCode

interface IPollService {
    // For submitting Answer On Poll
    suspend fun submitPollAction(cardId: String, postBody: SubmitPollPostBodyData): ApiResult<Unit,out ErrorCode>
}
