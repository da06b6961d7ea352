/*
 * Fetches bookmark and custom learning feeds page by page over HTTP. Each public method builds a
 * request URL from the caller's URL, limit and offset, calls a GET method of a Retrofit interface
 * created once from the injected client provider, and maps the response through the status mapper.
 * Thrown exceptions become network error results, so callers receive an ApiResult instead.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.BookmarkApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.UserDailyLearningApiModel

import javax.inject.Inject

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

import unnamed.ApiClientProvider
import unnamed.ApiResult
import unnamed.ErrorCode
import unnamed.NetworkErrorMapper
import unnamed.StatusErrorMapper
import unnamed.addLimitAndOffset

class CustomFeedsService @Inject constructor(
    private val galaxyHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
) : ICustomFeedsService {
    /**
     * Created once per instance, so both fetch methods share this generated client.
     */
    private val lxpCustomAndBookmarkFeedsApi: LXPCustomAndBookmarkFeedsApi =
        galaxyHttpClientManager.createService(
            LXPCustomAndBookmarkFeedsApi::class.java
        )

    override suspend fun getBookMark(
        url: String,
        limit: Int,
        offset: Int
    ): ApiResult<BookmarkApiModel, out ErrorCode> = try {
        // addLimitAndOffset takes the client's base URL along with limit and offset and returns
        // the URL actually requested.
        val actualUrl =
            url.addLimitAndOffset(limit, offset, galaxyHttpClientManager.baseUrl.toString())
        apiResponseHandler.toApiResult(lxpCustomAndBookmarkFeedsApi.getBookMarkApi(actualUrl))
    } catch (e: Exception) {
        // Any Exception from building the URL or making the call is returned as an error result
        // rather than thrown.
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun getCustomFeedByUrl(
        url: String,
        limit: Int,
        offset: Int
    ): ApiResult<UserDailyLearningApiModel, out ErrorCode> = try {
        val actualUrl =
            url.addLimitAndOffset(limit, offset, galaxyHttpClientManager.baseUrl.toString())
        apiResponseHandler.toApiResult(lxpCustomAndBookmarkFeedsApi.getCustomFeedByUrlApi(actualUrl))
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    interface LXPCustomAndBookmarkFeedsApi {
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        @GET
        suspend fun getCustomFeedByUrlApi(@Url baseUrl: String): Response<UserDailyLearningApiModel>


        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        @GET
        suspend fun getBookMarkApi(@Url baseUrl: String): Response<BookmarkApiModel>
    }


}
