package com.zalnovik.learning.services

import com.zalnovik.learning.models.PinRegisterSession
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.NetworkClient

class PinService @Inject constructor(
    val httpClientManager: NetworkClient
) : IPinService {

    /**
     * Each read builds the API on the client's current base URL and session.
     */
    override val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * Made with the signed-in session; the new session is later signed with the PIN digest as its
     * password. A refusal ends in one of the service exceptions.
     */
    override fun registerSession(pinParams: PinParams): Deferred<PinRegisterSession> =
        CoroutineScope(Dispatchers.IO).async {
            api.registerSession(pinParams).bodyOrThrow()
        }

    interface API {
        @POST("/services/api/Pin/Session")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun registerSession(@Body pinParams: PinParams): Response<PinRegisterSession>
    }

    /**
     * pin is the SHA-256 hex digest of the PIN, never the PIN itself.
     */
    data class PinParams(
        @SerializedName("pin")
        val pin: String,
        @SerializedName("sessionType")
        val sessionType: String
    )
}
