package com.zalnovik.learning.models

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * What the portal's QR codes carry: a session part's code has the session and the part (schedule),
 * a learner's code has the user; the scanner fills in the rest and sends it to mark attendance.
 */
data class QrCodeEmbeddedData(
    val sessionId: String? = null,
    val scheduleId: String? = null,
    val userId: Long? = null
) {
    companion object {
        /**
         * The data of a portal QR code, or null when the text is not one (not JSON, or none of the keys).
         */
        fun parse(text: String?): QrCodeEmbeddedData? {
            if (text.isNullOrBlank()) return null
            val data = try {
                Gson().fromJson(text, QrCodeEmbeddedData::class.java)
            } catch (e: JsonParseException) {
                null
            } ?: return null
            return if (data.sessionId == null && data.scheduleId == null && data.userId == null) null else data
        }
    }
}
