/*
 * Describes the JSON body for updating a check-in as nested Gson-mapped data classes: the request
 * holds scalar fields plus an email-invite configuration and a recurrence, which splits into a
 * pattern and a range. Every property is nullable and defaults to null, so a caller can build a
 * request that sets only some fields. With Gson's default settings, null properties are left out
 * of the serialized JSON. Each @SerializedName repeats its property name, so the JSON keys stay
 * fixed if a property is renamed.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName

data class UpdateCheckInRequest(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("emailInviteConfiguration")
    val emailInviteConfiguration: EmailInviteConfiguration? = null,
    @SerializedName("frequency")
    val frequency: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("recurrence")
    val recurrence: Recurrence? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("version")
    val version: Int? = null
) {
    /**
     * Invite settings are carried as plain values; lastSentEmailInviteDateTime is a String, so no
     * date format is checked or parsed here.
     */
    data class EmailInviteConfiguration(
        @SerializedName("lastSentEmailInviteBy")
        val lastSentEmailInviteBy: String? = null,
        @SerializedName("lastSentEmailInviteDateTime")
        val lastSentEmailInviteDateTime: String? = null,
        @SerializedName("location")
        val location: String? = null,
        @SerializedName("sendEmailInvitations")
        val sendEmailInvitations: Boolean? = null,
        @SerializedName("sequence")
        val sequence: Int? = null
        )

    data class Recurrence(
    @SerializedName("pattern")
    val pattern: Pattern? = null,
    @SerializedName("range")
    val range: Range? = null
    ) {
        /**
         * index is typed Any, so on reading Gson picks its runtime type from the JSON, for example
         * a number becomes a Double.
         */
        data class Pattern(
            @SerializedName("dayOfMonth")
            val dayOfMonth: Int? = null,
            @SerializedName("daysOfWeek")
            val daysOfWeek: List<String>? = null,
            @SerializedName("index")
            val index: Any? = null,
            @SerializedName("interval")
            val interval: Int? = null,
            @SerializedName("type")
            val type: String? = null
        )

        /**
         * Date-times are Strings and recurrenceEndDateTime is Any, so their formats pass through
         * unchecked.
         */
        data class Range(
            @SerializedName("firstMeetingEndDateTime")
            val firstMeetingEndDateTime: String? = null,
            @SerializedName("firstMeetingStartDateTime")
            val firstMeetingStartDateTime: String? = null,
            @SerializedName("meetingTimesIncluded")
            val meetingTimesIncluded: Boolean? = null,
            @SerializedName("recurrenceEndDateTime")
            val recurrenceEndDateTime: Any? = null,
            @SerializedName("timeZoneId")
            val timeZoneId: Int? = null,
            @SerializedName("type")
            val type: String? = null,
            @SerializedName("numberOfOccurrences")
            val numberOfOccurrences: String? = null
        )
    }
}
