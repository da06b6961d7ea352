/*
 * Holds the user account data read from JSON through Gson, using the @SerializedName keys, with
 * every property nullable so that absent keys become null. The two nested search-settings classes
 * each carry an ObjectBox PropertyConverter that stores the object as a single JSON string column
 * and parses that string back when the entity is loaded. The write side serializes with Gson,
 * while the read side parses through JsonUtils.fromJson with a TypeToken.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.zalnovik.learning.models.lxp.detailviewmodel.Avatarimages
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import unnamed.JsonUtils

/**
 * The Kotlin property names mostly match the JSON keys, except avatarimageUrls, which is read from
 * the key "avatarimages".
 */
data class UserInfoApiModel(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("handle")
    val handle: String?,
    @SerializedName("isSuspended")
    val isSuspended: Boolean?,

    @SerializedName("avatarimages")
    val avatarimageUrls: Avatarimages?,
    @SerializedName("pictureUrl")
    val pictureUrl: String?,

    @SerializedName("followingCount")
    val followingCount: Long?,
    @SerializedName("followersCount")
    val followersCount: Long?,

    @SerializedName("roles")
    val roles: List<String>?,
    @SerializedName("rolesDefaultNames")
    val rolesDefaultNames: List<String>?,
    @SerializedName("permissions")
    val permissions: List<String>?,

    @SerializedName("onboardingCompleted")
    val onboardingCompleted: Boolean?,
    @SerializedName("step")
    val step: Long?,
    @SerializedName("passwordChangeable")
    val passwordChangeable: Boolean?,

    @SerializedName("filestackApiKey")
    val filestackApiKey: String?,
    @SerializedName("pubnubKeys")
    val pubnubKeys: PubnubKeys?,

    @SerializedName("filestackApp")
    val filestackApp: String?,
    @SerializedName("filestackAppV2")
    val filestackAppV2: String?,

    @SerializedName("profile")
    val profile: Profile?,
    @SerializedName("fullName")
    val fullName: String?,

    @SerializedName("teamIds")
    val teamIds: List<Long>?,

    @SerializedName("isGlobalSearchEnabled")
    val isGlobalSearchEnabled: Boolean?,
    @SerializedName("isSearchSuggestionEnabled")
    val isSearchSuggestionEnabled: Boolean?,
    @SerializedName("globalSearchSettings")
    val globalSearchSettings: GlobalSearchSettings?,
    @SerializedName("searchSuggestionSettings")
    val searchSuggestionSettings: SearchSuggestionSettings?,
) {

    // Flags for which kinds of global search are on. ObjectBox persists them as JSON text through
    // the nested converter rather than as separate columns.
    data class GlobalSearchSettings(
        @SerializedName("isContentSearchEnabled")
        val isContentSearchEnabled: Boolean?,
        @SerializedName("isChannelSearchEnabled")
        val isChannelSearchEnabled: Boolean?,
    ) {

        class GlobalSearchSettingsConverter : PropertyConverter<GlobalSearchSettings, String> {
            override fun convertToDatabaseValue(entityProperty: GlobalSearchSettings?): String =
                Gson().toJson(entityProperty)

            /**
             * A null column value yields null without parsing. Otherwise the string is parsed and
             * cast to GlobalSearchSettings.
             */
            override fun convertToEntityProperty(databaseValue: String?): GlobalSearchSettings? {
                return databaseValue?.let { string: String ->
                    val type = object : TypeToken<GlobalSearchSettings>() {}.type
                    // Because let is inline, this return exits convertToEntityProperty directly
                    // with the parsed value.
                    return JsonUtils.fromJson(
                        string,
                        type,
                        "getFromJson(...)"
                    ) as GlobalSearchSettings
                }
            }
        }
    }

    // Same pattern as GlobalSearchSettings, with a third flag for skill suggestions. It is also
    // stored as one JSON string column.
    data class SearchSuggestionSettings(
        @SerializedName("isContentSuggestionEnabled")
        val isContentSuggestionEnabled: Boolean?,
        @SerializedName("isChannelSuggestionEnabled")
        val isChannelSuggestionEnabled: Boolean?,
        @SerializedName("isSkillSuggestionEnabled")
        val isSkillSuggestionEnabled: Boolean?,
    ) {

        /**
         * Mirrors GlobalSearchSettingsConverter, changing only the target type captured by the
         * TypeToken.
         */
        class SearchSuggestionSettingsConverter : PropertyConverter<SearchSuggestionSettings, String> {
            override fun convertToDatabaseValue(entityProperty: SearchSuggestionSettings?): String =
                Gson().toJson(entityProperty)

            /**
             * A null database value short-circuits to null through the safe call. A non-null
             * string is parsed and returned from inside the let block.
             */
            override fun convertToEntityProperty(databaseValue: String?): SearchSuggestionSettings? {
                return databaseValue?.let { string: String ->
                    val type = object : TypeToken<SearchSuggestionSettings>() {}.type
                    return JsonUtils.fromJson(
                        string,
                        type,
                        "getFromJson(...)"
                    ) as SearchSuggestionSettings
                }
            }
        }
    }
}
