/*
 * Describes the JSON request body for creating check-ins as nested immutable data classes. The
 * top-level request holds optional email invite settings, a recurrence built from a pattern and a
 * range, and a list of topics. Each property is bound to its JSON key through @SerializedName, so
 * renaming a Kotlin property leaves the wire format unchanged.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName

/**
 * Only participantIds is non-nullable; by default Gson leaves null properties out of the written
 * JSON.
 */
data class CreateCheckInsRequest(
    @SerializedName("description")
    val description: String?,
    @SerializedName("frequency")
    val frequency: String?,
    @SerializedName("templateId")
    val templateId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("emailInviteConfiguration")
    val emailInviteConfiguration: EmailInviteConfiguration?,
    @SerializedName("participantIds")
    val participantIds: List<Long>,
    @SerializedName("recurrence")
    val recurrence: Recurrence?,
    @SerializedName("topics")
    val topics: List<Topic>?
) {
    data class EmailInviteConfiguration(
        @SerializedName("emailInviteBody")
        val emailInviteBody: String?,
        @SerializedName("location")
        val location: String?,
        @SerializedName("sendEmailInvitations")
        val sendEmailInvitations: Boolean?
    )

    data class Recurrence(
        @SerializedName("pattern")
        val pattern: Pattern?,
        @SerializedName("range")
        val range: Range?
    ) {
        /**
         * index is typed Any?, so Gson writes whatever runtime value it holds and, when reading,
         * produces a generic JSON-derived value rather than a fixed type.
         */
        data class Pattern(
            @SerializedName("dayOfMonth")
            val dayOfMonth: Int?,
            @SerializedName("daysOfWeek")
            val daysOfWeek: List<String>?,
            @SerializedName("index")
            val index: Any?,
            @SerializedName("interval")
            val interval: Int?,
            @SerializedName("type")
            val type: String?
        )

        /**
         * Date-times travel as plain strings and recurrenceEndDateTime as Any?, so nothing is
         * parsed or validated here; numberOfOccurrences is a string, unlike the numeric
         * timeZoneId.
         */
        data class Range(
            @SerializedName("firstMeetingEndDateTime")
            val firstMeetingEndDateTime: String?,
            @SerializedName("firstMeetingStartDateTime")
            val firstMeetingStartDateTime: String?,
            @SerializedName("meetingTimesIncluded")
            val meetingTimesIncluded: Boolean?,
            @SerializedName("recurrenceEndDateTime")
            val recurrenceEndDateTime: Any?,
            @SerializedName("timeZoneId")
            val timeZoneId: Int?,
            @SerializedName("type")
            val type: String?,
            @SerializedName("numberOfOccurrences")
            val numberOfOccurrences: String?
        )
    }

    data class Topic(
        @SerializedName("guidance")
        val guidance: String?,
        @SerializedName("order")
        val order: Int?,
        @SerializedName("title")
        val title: String?
    )
}
