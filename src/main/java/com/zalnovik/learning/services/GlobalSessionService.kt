/*
 * Exchanges a user's gssoId and corp with the portal for an Auth8 token and inventory, turns that
 * token into an LXP session on the LXP host, and ends the global session. Data flows in one
 * direction: fetchTokenAndInventory supplies the host and token that a caller then passes to
 * fetchEdcastAuthSession. fetchEdcastAuthSession posts to that host rather than to the client's
 * base URL. signOutLXPAuthSession sends its request in the background and returns at once. Each
 * call reaches the network through api, and the two request classes are the JSON bodies Gson
 * writes under their SerializedName keys.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.EdcastTokenInventoryApiModel
import com.zalnovik.learning.models.LXPAuthSession
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import unnamed.NetworkClient

class GlobalSessionService @Inject constructor(
    val httpClientManager: NetworkClient
) : IGlobalSessionService {

    /**
     * This is a getter, not a stored field, so each read builds the Retrofit interface anew from
     * httpClientManager with whatever base URL and session the client holds at that moment.
     */
    val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * Asks the portal for the Auth8 token and the product inventory, whose first EDX entry names
     * the LXP host.
     */
    override suspend fun fetchTokenAndInventory(gssoId: String, corp: String): Response<EdcastTokenInventoryApiModel> =
        api.fetchTokenAndInventory(GlobalSessionRequest(gssoId, corp))

    /**
     * Exchanges the Auth8 token for an LXP session on the LXP host at url; null when the host
     * refuses it.
     */
    override suspend fun fetchEdcastAuthSession(url: String, auth8Token: String): LXPAuthSession? {
        // Only one trailing slash is trimmed before the path is added, so both "host/" and "host"
        // become "host/api/v2/auth/session".
        val response = api.fetchEdcastAuthSession(url.removeSuffix("/") + "/api/v2/auth/session", AuthSessionRequest(auth8Token))
        return if (response.isSuccessful) response.body() else null
    }

    /**
     * Queued and left to run; its outcome is not reported.
     */
    override fun signOutLXPAuthSession(gssoId: String, corp: String) {
        // enqueue returns at once and runs the call on Retrofit's own executor, so the caller does
        // not suspend or block. Both callbacks are empty, so no status or error reaches anyone.
        api.signOutLXPAuthSession(GlobalSessionRequest(gssoId, corp)).enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {}

            override fun onFailure(call: Call<Unit>, t: Throwable) {}
        })
    }

    interface API {
        /**
         * The leading slash makes this path resolve from the root of the base URL's host and drops
         * any path segment the base URL carries.
         */
        @POST("/services/api/GlobalSession/TokenAndInventory")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun fetchTokenAndInventory(@Body globalSessionRequest: GlobalSessionRequest): Response<EdcastTokenInventoryApiModel>

        @POST
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun fetchEdcastAuthSession(@Url url: String, @Body authSessionRequest: AuthSessionRequest): Response<LXPAuthSession>

        @POST("/services/api/GlobalSession/SignOut")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        fun signOutLXPAuthSession(@Body globalSessionRequest: GlobalSessionRequest): Call<Unit>
    }

    data class GlobalSessionRequest(
        @SerializedName("gssoId")
        val gssoId: String,
        @SerializedName("corp")
        val corp: String
    )

    data class AuthSessionRequest(
        @SerializedName("auth8Token")
        val auth8Token: String
    )
}
