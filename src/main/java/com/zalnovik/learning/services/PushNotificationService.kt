package com.zalnovik.learning.services

import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import unnamed.NetworkClient

/**
 * The portal's push-notification registrations (Azure notification hub) of this device.
 */
class PushNotificationService @Inject constructor(
    val httpClientManager: NetworkClient
) {

    /**
     * Each read builds the API on the client's current base URL and session.
     */
    val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * True when the portal dropped the registration; any failure gives false.
     */
    suspend fun deregisterDevice(registration: AzureNotificationRegistration): Boolean =
        try {
            api.deregisterDevice(registration).isSuccessful
        } catch (exception: Exception) {
            false
        }

    /**
     * True when the portal took the registration; any failure gives false.
     */
    suspend fun registerDevice(registration: AzureNotificationRegistration): Boolean =
        try {
            api.registerDevice(registration).isSuccessful
        } catch (exception: Exception) {
            false
        }

    interface API {
        @POST("/services/api/PushNotification/Register")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun registerDevice(@Body registration: AzureNotificationRegistration): Response<Unit>

        @POST("/services/api/PushNotification/Deregister")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun deregisterDevice(@Body registration: AzureNotificationRegistration): Response<Unit>
    }

    /**
     * registrationId is the Firebase installation id, pushToken the FCM token.
     */
    data class AzureNotificationRegistration(
        @SerializedName("registrationId")
        val registrationId: String,
        @SerializedName("pushToken")
        val pushToken: String
    )
}
