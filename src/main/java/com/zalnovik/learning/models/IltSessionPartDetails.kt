package com.zalnovik.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One part of an instructor-led session as a row of the session's part list shows it; a part that
 * supports QR codes opens the scanner (ScanQRCodeFragment) with it, where the instructor scans the
 * learners' QR codes to mark their attendance in this part.
 */
@Parcelize
data class IltSessionPartDetails(
    val sessionId: String,
    val scheduleId: String,
    val eventName: String = "",
    val partName: String = "",
    val locatorNumber: Long = 0,
    val startTimeUTC: String = "",
    val endTimeUTC: String = "",
    val location: String = "",
    val isQRCodeSupported: Boolean = false
) : Parcelable
