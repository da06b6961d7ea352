/*
 * Posts a poll answer for a card and reports the outcome as an ApiResult. The API interface is
 * built once, when the service is constructed, from the client provider. An HTTP response goes to
 * StatusErrorMapper.toApiResult, and a thrown exception goes to NetworkErrorMapper.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.SubmitPollPostBodyData
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.ApiClientProvider
import unnamed.ApiResult
import unnamed.ErrorCode
import unnamed.NetworkErrorMapper
import unnamed.StatusErrorMapper

class PollService @Inject constructor(
    galaxyHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
) : IPollService {

    /**
     * This is built eagerly, so createService runs once for each PollService instance, at
     * construction.
     */
    private val lxpPollApi: LXPPollApi = galaxyHttpClientManager.createService(LXPPollApi::class.java)

    override suspend fun submitPollAction(
        cardId: String,
        postBody: SubmitPollPostBodyData
    ): ApiResult<Unit, ErrorCode> = try {
        apiResponseHandler.toApiResult(
            lxpPollApi.submitPollActionApi(
                cardId = cardId,
                postBody = postBody
            )
        )
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(exception)
    }

    interface LXPPollApi {

        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("/api/v2/polls/{Id}/answer")
        suspend fun submitPollActionApi(
            @Path("Id") cardId: String,
            @Body postBody: SubmitPollPostBodyData
        ): Response<Unit>
    }
}
