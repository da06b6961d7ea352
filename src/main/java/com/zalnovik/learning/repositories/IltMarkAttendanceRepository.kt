/*
 * Sends what an attendance QR code carries to the portal through the injected service, and turns
 * the answer into a MarkAttendanceState built for the injected user.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.models.QrCodeEmbeddedData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.IIltMarkAttendanceService
import java.io.IOException
import javax.inject.Inject

class IltMarkAttendanceRepository @Inject constructor(
    private val user: User,
    private val markAttendanceService: IIltMarkAttendanceService
) : IIltMarkAttendanceRepository {

    /**
     * The portal's answer as a state; no answer (offline, or none given) is a Failure without text.
     */
    override suspend fun markAttendance(qrCodeEmbeddedData: QrCodeEmbeddedData): MarkAttendanceState =
        try {
            markAttendanceService.markAttendanceAsync(qrCodeEmbeddedData).await() ?: MarkAttendanceState.Failure(user, "")
        } catch (e: IOException) {
            // An IOException also becomes a Failure, and this one keeps the exception; other
            // exceptions reach the caller.
            MarkAttendanceState.Failure(user, "", e)
        }
}
