/*
 * Sealed results of marking attendance; every case carries the user, and only Success carries QR
 * codes.
 */
package com.zalnovik.learning.models

import unnamed.QRCode

sealed class MarkAttendanceState {
    data class Success(
        val user: User,
        val QRCodes: List<QRCode>
    ) : MarkAttendanceState()

    /**
     * The exception defaults to null, so a failure may carry only a message.
     */
    data class Failure(
        val user: User,
        val error: String,
        val exception: Exception? = null
    ) : MarkAttendanceState()

    data class Initialized(
        val user: User
    ) : MarkAttendanceState()
}
