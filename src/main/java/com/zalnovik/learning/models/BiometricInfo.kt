package com.zalnovik.learning.models

import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import java.io.Serializable

/**
 * Whether the user turned biometric login on (and passed it) or declined it.
 */
data class BiometricInfo(
    var hasBiometricAuthenticated: Boolean = false,
    var hasCancelledBiometric: Boolean = false
) : Serializable {

    /**
     * Stores the flags as JSON in one string column. A missing column reads as both flags false.
     */
    class BiometricInfoConverter : PropertyConverter<BiometricInfo, String?> {
        override fun convertToEntityProperty(databaseValue: String?): BiometricInfo =
            databaseValue?.let { Gson().fromJson(it, BiometricInfo::class.java) } ?: BiometricInfo()

        override fun convertToDatabaseValue(entityProperty: BiometricInfo?): String? =
            entityProperty?.let { Gson().toJson(it) }
    }
}
