package com.zalnovik.learning.services

import com.google.gson.JsonParser
import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.models.QrCodeEmbeddedData
import com.zalnovik.learning.models.User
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

/**
 * Marks a user's attendance in an instructor-led session part at the portal, with what a scanned QR
 * code carried.
 */
class IltMarkAttendanceService @Inject constructor(
    val httpClientManager: NetworkClient,
    private val user: User
) : IIltMarkAttendanceService {

    override val api: API
        get() = httpClientManager.createService(API::class.java)

    /**
     * Success when the portal took the attendance; otherwise a Failure with the portal's message
     * (empty when it gave none).
     */
    override suspend fun markAttendanceAsync(qrCodeEmbeddedData: QrCodeEmbeddedData): Deferred<MarkAttendanceState?> =
        CoroutineScope(Dispatchers.IO).async {
            val response = api.markAttendance(qrCodeEmbeddedData)
            if (response.isSuccessful) {
                MarkAttendanceState.Success(user, emptyList())
            } else {
                val message = try {
                    JsonParser.parseString(response.errorBody()?.string().orEmpty()).asJsonObject.get("message")?.asString
                } catch (e: RuntimeException) {
                    null
                }
                MarkAttendanceState.Failure(user, message.orEmpty())
            }
        }

    interface API {
        @POST("/services/api/ILT/Attendance")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun markAttendance(@Body qrCodeEmbeddedData: QrCodeEmbeddedData): Response<Unit>
    }
}
