/*
 * Fetches the user's QR code string through Retrofit on the IO dispatcher and returns it as a
 * Deferred. A missing code becomes an exception that surfaces when the caller awaits.
 */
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
import unnamed.NetworkClient

/**
 * The portal's QR code of the signed-in user, shown at instructor-led sessions to check in.
 */
class UserQRCodeService @Inject constructor(
    val httpClientManager: NetworkClient
) : IUserQRCodeService {

    /**
     * A getter, so each read builds a new service proxy through createService instead of reusing
     * one.
     */
    val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * Each call starts its coroutine in a fresh scope with no parent, so the caller's cancellation
     * does not reach it; any failure is held in the Deferred until await.
     */
    override fun getUserQRCode(): Deferred<String> = CoroutineScope(Dispatchers.IO).async {
        // A null qrCode, for example when the JSON lacks the key, ends in InvalidResponseException
        // rather than an empty string.
        api.getUserQRCode().bodyOrThrow().qrCode
            ?: throw InvalidResponseException("The server answered without a QR code.")
    }

    interface API {
        @GET("/services/api/User/QRCode")
        @Headers("Accept: application/json")
        suspend fun getUserQRCode(): Response<UserQRCode>
    }

    data class UserQRCode(
        @SerializedName("qrCode")
        val qrCode: String?
    )
}
