package com.zalnovik.learning.models

import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import java.io.Serializable
import java.util.Date

/**
 * The PIN the user set for quick login, with the failed attempts counted against it. A blank pin
 * means none is set.
 */
data class PinInfo(
    var pin: String = "",
    var hasCancelledPIN: Boolean = false,
    var attemptsCount: Int = 0,
    var lastFailedAttemptDateTime: Date? = null
) : Serializable {

    /**
     * After MAX_ATTEMPTS wrong PINs the PIN is refused even when it is right.
     */
    fun hasTooManyAttempts(): Boolean = attemptsCount >= MAX_ATTEMPTS

    /**
     * Stores the PIN info as JSON in one string column. A missing column reads as no PIN.
     */
    class PinInfoConverter : PropertyConverter<PinInfo, String?> {
        override fun convertToEntityProperty(databaseValue: String?): PinInfo =
            databaseValue?.let { Gson().fromJson(it, PinInfo::class.java) } ?: PinInfo()

        override fun convertToDatabaseValue(entityProperty: PinInfo?): String? =
            entityProperty?.let { Gson().toJson(it) }
    }

    companion object {
        const val MAX_ATTEMPTS = 5
    }
}
