package com.zalnovik.learning.services

import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import unnamed.NetworkClient

class LoginBridgeService @Inject constructor(
    val httpClientManager: NetworkClient
) : ILoginBridgeService {

    /**
     * Each read builds the API on the client's current base URL and session.
     */
    override val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * The one-time address that signs the web view in and leads on to customLaunchLoPath; null
     * when the portal refuses. A null api uses this service's own.
     */
    override fun getLoginBridgedURL(customLaunchLoPath: String, api: API?): Deferred<String?> {
        val bridgeApi = api ?: this.api
        return CoroutineScope(Dispatchers.IO).async {
            val response = bridgeApi.getLoginBridgedURL(customLaunchLoPath)
            if (response.isSuccessful) response.body()?.url else null
        }
    }

    interface API {
        @GET("/services/api/LoginBridge/Url")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getLoginBridgedURL(@Query("path") customLaunchLoPath: String): Response<LoginBridgeUrl>
    }

    data class LoginBridgeUrl(
        @SerializedName("url")
        val url: String?
    )
}
