/*
 * Reports to the portal what the user did with a login message. loginMessageActionSubmit packs its
 * arguments into a LoginMessageAction and posts it on an IO coroutine, returning a Deferred that
 * resolves to the raw body.
 */
package com.zalnovik.learning.services

import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.NetworkClient

class LoginMessageService @Inject constructor(
    val httpClientManager: NetworkClient
) : ILoginMessageService {

    /**
     * Built anew on each read from the client, so the base URL and session current at the time of
     * the call are used.
     */
    val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * Sends which action closed the login message (-1 for the close button) and whether it should
     * stop showing. The body is null when the portal refuses.
     */
    override fun loginMessageActionSubmit(loginMessageId: Int?, actionId: Int, doNotShowAgainChecked: Boolean): Deferred<ResponseBody?> =
        CoroutineScope(Dispatchers.IO).async {
            // The call runs in a fresh CoroutineScope tied to no caller's lifecycle; a network
            // exception surfaces only when the Deferred is awaited.
            val response = api.loginMessageActionSubmit(LoginMessageAction(loginMessageId, actionId, doNotShowAgainChecked))
            if (response.isSuccessful) response.body() else null
        }

    interface API {
        @POST("/services/api/LoginMessage/Action")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun loginMessageActionSubmit(@Body loginMessageAction: LoginMessageAction): Response<ResponseBody>
    }

    /**
     * The doNotShowAgainChecked argument is written under the JSON key doNotShowAgain, while the
     * other two fields keep their own names.
     */
    data class LoginMessageAction(
        @SerializedName("loginMessageId")
        val loginMessageId: Int?,
        @SerializedName("actionId")
        val actionId: Int,
        @SerializedName("doNotShowAgain")
        val doNotShowAgain: Boolean
    )
}
