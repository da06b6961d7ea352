/*
 * Holds email-invite settings and maps them to and from a JSON string column through Gson for
 * ObjectBox storage, so that reading never hands back a null object.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

data class EmailInviteConfiguration(
    var lastSentEmailInviteBy: String? = null,
    var lastSentEmailInviteDateTime: String? = null,
    var location: String? = null,
    var sendEmailInvitations: Boolean? = null,
    var sequence: Int? = null
){
    class EmailInviteConfigurationConverter: PropertyConverter<EmailInviteConfiguration?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): EmailInviteConfiguration {
            // A missing column value becomes an all-null default object rather than null.
            return if (databaseValue == null) {
                EmailInviteConfiguration()
            } else {
                // Gson yields null for the JSON text "null", so the elvis falls back to a default
                // object there too.
                Gson().fromJson(
                    databaseValue,
                    object : TypeToken<EmailInviteConfiguration>() {}.type
                ) ?: EmailInviteConfiguration()
            }
        }

        /**
         * A null property is written as the text "null", which reading turns back into a default
         * object, not null.
         */
        override fun convertToDatabaseValue(entityProperty: EmailInviteConfiguration?): String {
            return Gson().toJson(entityProperty)
        }

    }
}
