package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.SubmitQuizPostBodyData
import unnamed.ApiResult
import unnamed.ErrorCode

/**
 * Interface for handling quiz-related operations in the Learning Experience Platform (LXP).
 * This interface defines methods for submitting quiz responses.
 */
interface IQuizService {
    /**
     * Takes the same context and contextId pair as postMarkComplete. The result carries only
     * success or error.
     */
    suspend fun submitQuizAction(cardId: String, context: String, contextId: String, postBody: SubmitQuizPostBodyData): ApiResult<Unit, out ErrorCode>
}
