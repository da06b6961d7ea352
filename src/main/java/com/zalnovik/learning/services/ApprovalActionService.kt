/*
 * Both network calls go through a Retrofit API that the network client builds.
 * fetchPendingApprovals reads the api property and unwraps the answer with bodyOrThrow, so a
 * failed call throws instead of returning a list. submit uses the API it is handed and reduces the
 * reply to a Boolean.
 */
package com.zalnovik.learning.services

import com.google.gson.annotations.SerializedName
import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval
import com.zalnovik.learning.models.ApprovalActionComment
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.NetworkClient

/**
 * The portal's training approvals of the signed-in approver: the requests waiting for them, and
 * the approve / deny / defer action on one.
 */
class ApprovalActionService @Inject constructor(
    val httpClientManager: NetworkClient
) : IApprovalActionService {

    /**
     * Each read calls createService again, so each use follows the client's current setup.
     */
    override val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * Uses the API passed in, not the api property.
     */
    override suspend fun submit(action: ApprovalActionType, approval: Approval, comments: ApprovalActionComment, api: API): Boolean {
        val response = api.submitAction(approval.id, ApprovalActionBody(action.value, comments.comments))
        // True only for a 2xx whose body status is exactly "Success". A 200 with status "Failed",
        // a missing body or a non-2xx all give false. Network exceptions are not caught and reach
        // the caller.
        return response.isSuccessful && response.body()?.status == "Success"
    }

    /**
     * The requests waiting for the approver.
     */
    suspend fun fetchPendingApprovals(): List<Approval> = api.fetchPendingApprovals().bodyOrThrow().data.orEmpty()

    interface API {
        @GET("/services/api/Approvals/Pending")
        @Headers("Accept: application/json")
        suspend fun fetchPendingApprovals(): Response<PendingApprovals>

        @POST("/services/api/Approvals/{approvalId}/Action")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun submitAction(@Path("approvalId") approvalId: String, @Body body: ApprovalActionBody): Response<ApprovalActionResult>
    }

    /**
     * data is null when the field is absent, and fetchPendingApprovals turns that into an empty
     * list.
     */
    data class PendingApprovals(
        @SerializedName("data")
        val data: List<Approval>? = null
    )

    data class ApprovalActionBody(
        @SerializedName("action")
        val action: String,
        @SerializedName("comments")
        val comments: String
    )

    /**
     * A null status makes submit return false even on a 2xx.
     */
    data class ApprovalActionResult(
        @SerializedName("status")
        val status: String? = null
    )
}
