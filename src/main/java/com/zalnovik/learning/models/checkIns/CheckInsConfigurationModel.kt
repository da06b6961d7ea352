/*
 * Holds one user's check-ins permissions and settings, which Gson maps from JSON through the
 * serialized names and ObjectBox stores as one entity per portal user key. The nested settings and
 * user objects get no columns of their own. Each is written to the database as a JSON string by
 * its converter and parsed back into an object on load.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import io.objectbox.converter.PropertyConverter

/**
 * An ID of 0 lets ObjectBox assign a new one on put. Because portalUserKey is unique with REPLACE,
 * putting a second record with the same key replaces the stored one instead of failing.
 */
@Entity
data class CheckInsConfigurationModel(
        @Id var objectBoxID: Long = 0,
        @Unique(onConflict = ConflictStrategy.REPLACE)
        var portalUserKey: String = "",
        @SerializedName("canCreateConversations") var canCreateConversations: Boolean? = null,
        @SerializedName("canManageConversationTemplates") var canManageConversationTemplates: Boolean? = null,
        @SerializedName("canManageHomePageCustomization") var canManageHomePageCustomization: Boolean? = null,
        @SerializedName("canViewLearningRecommendations") var canViewLearningRecommendations: Boolean? = null,
        @SerializedName("checkInsSettings") @Convert(converter = CheckInsSettings.CheckInsSettingsConverter::class, dbType = String::class) var checkInsSettings: CheckInsSettings = CheckInsSettings(),
        @SerializedName("noReplyEmailAddress") var noReplyEmailAddress: String? = "",
        @SerializedName("user") @Convert(converter = UserModel.UserModelConverter::class, dbType = String::class) val user: UserModel? = null
) {
    /**
     * A flag whose key is missing from the JSON stays null, which keeps "not sent" apart from an
     * explicit false.
     */
    data class CheckInsSettings(
            @SerializedName("enableCheckInsCalendarDownload") var enableCheckInsCalendarDownload: Boolean? = null,
            @SerializedName("enableCheckInsCalendarSendInvites") var enableCheckInsCalendarSendInvites: Boolean? = null,
            @SerializedName("enableCheckInsGenerateMsTeamsLink") var enableCheckInsGenerateMsTeamsLink: Boolean? = null,
            @SerializedName("enableCheckInsPersonalNotes") var enableCheckInsPersonalNotes: Boolean? = null,
            @SerializedName("enableCheckInsViewOnly") var enableCheckInsViewOnly: Boolean? = null
    ) {
        class CheckInsSettingsConverter : PropertyConverter<CheckInsSettings, String> {
            override fun convertToDatabaseValue(entityProperty: CheckInsSettings?): String {
                // Gson writes the whole settings object, so every flag, including null ones,
                // survives a round trip through the string column.
                return Gson().toJson(entityProperty)
            }

            override fun convertToEntityProperty(databaseValue: String?): CheckInsSettings {
                // A missing column value becomes a settings object with every flag null, so the
                // non-null checkInsSettings property still gets an instance.
                if (databaseValue == null) {
                    return CheckInsSettings()
                }
                // The anonymous TypeToken subclass carries the target type to Gson at runtime.
                return Gson().fromJson(databaseValue, object : TypeToken<CheckInsSettings>() {}.type)
            }
        }
    }

    /**
     * Carries the user's time zone as a code, a UTC offset in hours and a numeric ID, plus a
     * position string. Each can be null independently.
     */
    data class UserModel(
            @SerializedName("timeZoneCode") val timeZoneCode: String? = null,
            @SerializedName("timeZoneUtcOffset") val timeZoneUtcOffset: Double? = null,
            @SerializedName("timezoneId") val timezoneId: Int? = null,
            @SerializedName("position") val position: String? = null
    ) {
        class UserModelConverter : PropertyConverter<UserModel, String> {
            override fun convertToDatabaseValue(entityProperty: UserModel?): String {
                return Gson().toJson(entityProperty)
            }

            override fun convertToEntityProperty(databaseValue: String?): UserModel {
                if (databaseValue == null) {
                    // As with the settings, a null column value gives a UserModel whose fields are
                    // all null.
                    return UserModel()
                }
                return Gson().fromJson(databaseValue, object : TypeToken<UserModel>() {}.type)
            }
        }
    }
}
