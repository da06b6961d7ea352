/*
 * Declares the url-addressed custom feed and bookmark reads as ApiResult with ErrorCode; offset
 * defaults to 0, so a first-page call needs only url and limit.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.BookmarkApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.UserDailyLearningApiModel

import unnamed.ApiResult
import unnamed.ErrorCode

interface ICustomFeedsService {
    suspend fun getCustomFeedByUrl(
        url: String,
        limit: Int,
        offset: Int = 0
    ): ApiResult<UserDailyLearningApiModel, ErrorCode>

    suspend fun getBookMark(
        url: String, limit: Int, offset: Int = 0
    ): ApiResult<BookmarkApiModel, ErrorCode>
}
