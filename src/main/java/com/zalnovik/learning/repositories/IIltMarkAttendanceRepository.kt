/*
 * Declares one suspend call that maps QR-code embedded data to a MarkAttendanceState.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.models.QrCodeEmbeddedData

interface IIltMarkAttendanceRepository {

    suspend fun markAttendance(qrCodeEmbeddedData: QrCodeEmbeddedData): MarkAttendanceState
}
