/*
 * Submits a poll answer for a card by handing the body straight to the poll service and returning
 * its ApiResult unchanged, with no mapping or retries.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.SubmitPollPostBodyData
import com.zalnovik.learning.services.lxp.IPollService
import unnamed.ErrorCode
import unnamed.ApiResult
import javax.inject.Inject

class PollRepository @Inject constructor(private val pollApi: IPollService) : IPollRepository {

    override suspend fun submitPollAnswer(
        cardId: String,
        postBody: SubmitPollPostBodyData
    ): ApiResult<Unit, ErrorCode> {
        return pollApi.submitPollAction(cardId, postBody)
    }

}
