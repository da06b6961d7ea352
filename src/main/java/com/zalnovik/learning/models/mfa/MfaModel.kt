package com.zalnovik.learning.models.mfa

import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import java.io.Serializable

/**
 * The MFA step the portal asked for, kept on the user while MFA is pending. Without a QR code the
 * secret and image are null; deviceRegistered false means the authenticator still has to be set up.
 */
data class MfaModel(
    val stateToken: String?,
    val deviceRegistered: Boolean,
    val onlineHelpLink: String?,
    val secret: String?,
    val qrImageDataUri: String?
) : Serializable {

    /**
     * Stores the model as JSON in one string column; a null model is a null column.
     */
    class MfaModelConverter : PropertyConverter<MfaModel?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): MfaModel? =
            databaseValue?.let { Gson().fromJson(it, MfaModel::class.java) }

        override fun convertToDatabaseValue(entityProperty: MfaModel?): String? =
            entityProperty?.let { Gson().toJson(it) }
    }
}
