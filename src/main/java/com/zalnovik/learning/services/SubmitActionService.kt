/*
 * Submits actions on a training (plain, withdraw with a body, request exemption with a reason
 * body), follows the next-step URL an action returns, and fetches an action's URL. One API
 * instance is built at construction, and one IO scope with a SupervisorJob lives as long as the
 * object. Each Deferred method starts an async in that scope and completes with the body or with
 * an HttpException from the private bodyOrThrow. getURL instead runs in the caller's coroutine and
 * turns every unusable answer into null.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.common.RequestExemptionReasonBody
import com.zalnovik.learning.models.common.WithdrawActionBody
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.NetworkClient

class SubmitActionService @Inject constructor(private val httpClientManager: NetworkClient) : ISubmitActionService {

    val api: API = httpClientManager.createService(API::class.java)

    /**
     * With SupervisorJob, one failed async doesn't cancel the scope or the other pending submits;
     * its exception stays in its own Deferred until await.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The LMS's answer to an action: one entry per item the action touched. */
    data class SubmitActionWrapper(val data: List<SubmitActionResponse>? = null)

    /**
     * One item's result. errorIds lists the refusals (1 = not allowed / not found); nextActionUrl is the
     * follow-up the LMS asks for (e.g. a warning to confirm), message a text to show.
     */
    data class SubmitActionResponse(
        val loId: String? = null,
        val actionId: Int? = null,
        val errorIds: List<Int>? = null,
        val message: String? = null,
        val nextActionUrl: String? = null,
        val url: String? = null
    )

    /**
     * Answer of getUrl; url may be missing or empty.
     */
    data class ActionUrl(val url: String? = null)

    interface API {
        // submit, submitWithdraw and submitRequestExemption share this path and differ only in the
        // JSON body; submit sends none.
        @POST("/services/api/lms/training/{loId}/action/{actionId}")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun submit(@Path("loId") loId: String, @Path("actionId") actionId: Int): Response<SubmitActionWrapper>

        @POST("/services/api/lms/training/{loId}/action/{actionId}")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun submitWithdraw(
            @Path("loId") loId: String,
            @Path("actionId") actionId: Int,
            @Body body: WithdrawActionBody
        ): Response<SubmitActionWrapper>

        @POST("/services/api/lms/training/{loId}/action/{actionId}")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun submitRequestExemption(
            @Path("loId") loId: String,
            @Path("actionId") actionId: Int,
            @Body body: RequestExemptionReasonBody
        ): Response<SubmitActionWrapper>

        // A null actionUrl leaves the url parameter out of the query.
        @POST("/services/api/lms/training/{loId}/action/{actionId}/next")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun processActionUrl(
            @Path("loId") loId: String,
            @Path("actionId") actionId: Int,
            @Query("url") actionUrl: String?
        ): Response<SubmitActionWrapper>

        @GET("/services/api/lms/training/{loId}/action/{actionId}/url")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getUrl(@Path("loId") loId: String, @Path("actionId") actionId: Int): Response<ActionUrl>
    }

    override fun submit(loId: String, action: TrainingAction): Deferred<SubmitActionWrapper> =
        scope.async { api.submit(loId, action.actionId).bodyOrThrow() }

    override fun submitWithdrawAction(
        loId: String,
        action: TrainingAction,
        withdrawActionBody: WithdrawActionBody
    ): Deferred<SubmitActionWrapper> =
        scope.async { api.submitWithdraw(loId, action.actionId, withdrawActionBody).bodyOrThrow() }

    override fun submitRequestExemption(
        loId: String,
        action: TrainingAction,
        requestExemptionReasonBody: RequestExemptionReasonBody
    ): Deferred<SubmitActionWrapper> =
        scope.async { api.submitRequestExemption(loId, action.actionId, requestExemptionReasonBody).bodyOrThrow() }

    /**
     * Argument order differs: the caller passes actionUrl before actionId, and the API takes
     * actionId first.
     */
    override fun processActionUrl(loId: String, actionUrl: String?, actionId: Int): Deferred<SubmitActionWrapper> =
        scope.async { api.processActionUrl(loId, actionId, actionUrl).bodyOrThrow() }

    override suspend fun getURL(loId: String, action: TrainingAction): String? {
        val response = api.getUrl(loId, action.actionId)
        // A non-2xx status, a null body, a null url and an empty url all give null; for example, a
        // 200 with url "" returns null. Transport failures still throw.
        return if (response.isSuccessful) response.body()?.url?.takeIf { it.isNotEmpty() } else null
    }

    private fun <T> Response<T>.bodyOrThrow(): T {
        // A 2xx answer with no body, such as a 204, throws too, so every Deferred above completes
        // with a non-null wrapper or fails.
        if (!isSuccessful) throw HttpException(this)
        return body() ?: throw HttpException(this)
    }
}
