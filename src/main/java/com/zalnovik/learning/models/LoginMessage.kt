package com.zalnovik.learning.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.objectbox.converter.PropertyConverter
import java.io.Serializable

/**
 * A message the portal shows after login, with the actions the user can answer it with.
 */
data class LoginMessage(
    @SerializedName("loginMessageId")
    val loginMessageId: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("allowDoNotShowAgain")
    val allowDoNotShowAgain: Boolean = false,
    @SerializedName("allowCloseOption")
    val allowCloseOption: Boolean = false,
    @SerializedName("loginMessageActions")
    val loginMessageActions: List<LoginMessageAction>? = null
) : Serializable {

    /**
     * One answer to the message; its id is what ILoginMessageService submits.
     */
    data class LoginMessageAction(
        @SerializedName("actionId")
        val actionId: Int,
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("url")
        val url: String? = null
    ) : Serializable

    /**
     * Stores the message as JSON in one string column; a null message is a null column.
     */
    class LoginMessageConverter : PropertyConverter<LoginMessage?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): LoginMessage? =
            databaseValue?.let { Gson().fromJson(it, LoginMessage::class.java) }

        override fun convertToDatabaseValue(entityProperty: LoginMessage?): String? =
            entityProperty?.let { Gson().toJson(it) }
    }
}
