/*
 * Signs in with a device registration and ends a portal session. Both methods read the api
 * property, which builds a fresh service on every read. Sign-in runs in a new IO-dispatched scope
 * and returns a Deferred. Errors go through bodyOrThrow with signedIn set to false, so a 401 is
 * never reported as a token failure. Session removal is fire-and-forget through a Retrofit Call.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.DeviceRegistration
import com.zalnovik.learning.models.PinRegisterSession
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.NetworkClient

class DeviceRegistrationService @Inject constructor(
    val httpClientManager: NetworkClient
) : IDeviceRegistrationService {

    /**
     * Each read builds the API on the client's current base URL, which the device-registration
     * login sets to the registration's portal first.
     */
    val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * A wrong key or PIN ends in UnsuccessfulRequestException with the server's message.
     */
    override fun loginWithDeviceRegistrationAsync(deviceRegistration: DeviceRegistration): Deferred<PinRegisterSession> =
        CoroutineScope(Dispatchers.IO).async {
            // The scope has no link to the caller, so cancelling the caller does not stop the
            // request. Any exception is kept in the Deferred and thrown on await.
            api.loginWithDeviceRegistration(
                RegistrationRequest(
                    deviceRegistration.corp,
                    deviceRegistration.deviceRegistrationKey,
                    deviceRegistration.temporaryPin
                )
            ).bodyOrThrow(signedIn = false)
        }

    /**
     * Queued and left to run; its outcome is not reported.
     */
    override fun removeSession(token: String) {
        // enqueue runs the request on Retrofit's own threads, so this returns at once without
        // suspending.
        api.removeSession(token).enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {}

            override fun onFailure(call: Call<Unit>, t: Throwable) {}
        })
    }

    interface API {
        @POST("/services/api/DeviceRegistration/Session")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * Returning Response means an HTTP error does not throw here; bodyOrThrow maps it
         * afterwards.
         */
        suspend fun loginWithDeviceRegistration(@Body registrationRequest: RegistrationRequest): Response<PinRegisterSession>

        /**
         * The session token travels in the URL path, not in a header or body.
         */
        @DELETE("/services/api/Session/{token}")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * A plain Call, not suspend, so that removeSession can stay non-suspending.
         */
        fun removeSession(@Path("token") token: String): Call<Unit>
    }

    /**
     * All three fields are non-null and are serialized under the names given.
     */
    data class RegistrationRequest(
        @SerializedName("corp")
        val corp: String,
        @SerializedName("deviceRegistrationKey")
        val deviceRegistrationKey: String,
        @SerializedName("temporaryPin")
        val temporaryPin: String
    )
}
