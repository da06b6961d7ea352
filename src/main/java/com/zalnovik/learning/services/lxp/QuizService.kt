/*
 * Submits a quiz answer for a card in a given context and returns the outcome as an API result or
 * a network error. A Retrofit service built from the nested interface sends the POST.
 * submitQuizAction then maps an HTTP response through toApiResult, and a thrown exception through
 * NetworkErrorMapper.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.SubmitQuizPostBodyData
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ApiClientProvider
import unnamed.NetworkErrorMapper
import unnamed.StatusErrorMapper

class QuizService @Inject constructor(
    galaxyHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
) : IQuizService {

    interface LXPQuizApi {
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * The {Id} placeholder is filled from cardId, and the context values travel as
         * context_type and context_id query parameters. Response<Unit> means the body is not
         * parsed; only the status matters.
         */
        @POST("/api/v2/quizzes/{Id}/answer")
        suspend fun submitQuizActionApi(
            @Path("Id") cardId: String,
            @Query(value = "context_type") context: String,
            @Query(value = "context_id") contextId: String,
            @Body postBody: SubmitQuizPostBodyData
        ): Response<Unit>
    }

    /**
     * Unlike ProviderService, no converter factory argument is passed here.
     */
    private val lxpQuizApi: LXPQuizApi = galaxyHttpClientManager.createService(LXPQuizApi::class.java)

    /**
     * Exceptions thrown by the call, such as I/O failures, are turned into a network error. HTTP
     * error statuses come back inside the Response and are mapped by toApiResult.
     */
    override suspend fun submitQuizAction(
        cardId: String,
        context: String,
        contextId: String,
        postBody: SubmitQuizPostBodyData
    ) =
        try {
            val response = lxpQuizApi.submitQuizActionApi(
                cardId = cardId,
                context = context,
                contextId = contextId,
                postBody = postBody,
            )
            // The whole Response is passed on, so success and error statuses are both decided
            // inside toApiResult.
            apiResponseHandler.toApiResult(response)
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
}
