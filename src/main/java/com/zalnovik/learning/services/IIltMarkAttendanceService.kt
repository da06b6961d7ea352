/*
 * Marks attendance from QR code data; the suspend call returns a Deferred to await, whose state
 * may be null.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.models.QrCodeEmbeddedData
import kotlinx.coroutines.Deferred

interface IIltMarkAttendanceService {
    val api: IltMarkAttendanceService.API
    suspend fun markAttendanceAsync(qrCodeEmbeddedData: QrCodeEmbeddedData): Deferred<MarkAttendanceState?>
}
