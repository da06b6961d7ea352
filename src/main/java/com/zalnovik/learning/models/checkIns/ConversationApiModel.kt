/*
 * Maps a conversation JSON document onto Kotlin data classes through Gson's SerializedName
 * annotations, with each nested object given its own nested class. Each property is nullable, so a
 * key missing from the payload becomes null rather than failing the parse. Date-typed fields rely
 * on however the Gson instance parsing this model handles dates; fields typed String keep their
 * text exactly as received.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use when building instances. Meetings and topics arrive embedded as lists of
 * Meeting and Topic, while participants are CheckInsUserModel entries and participantData is a
 * separate map whose values are ParticipantAccessApiModel.
 */
data class ConversationApiModel(
    @SerializedName("createdBy") val createdBy: String? = null,
    @SerializedName("createdDate") val createdDate: Date? = null,
    @SerializedName("currentMeetings") val currentMeetings: Map<String, String>? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("emailInviteConfiguration") val emailInviteConfiguration: EmailInviteConfigurationApiModel? = null,
    @SerializedName("frequency") val frequency: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("isArchived") val isArchived: Boolean? = null,
    @SerializedName("isLocked") val isLocked: Boolean? = null,
    @SerializedName("lastActivityDateUtc") val lastActivityDateUtc: Date? = null,
    @SerializedName("lastMeetingDate") val lastMeetingDate: Date? = null,
    @SerializedName("lastModifiedBy") val lastModifiedBy: String? = null,
    @SerializedName("lastModifiedDate") val lastModifiedDate: Date? = null,
    @SerializedName("meetingsSummary") val meetingsSummary: MeetingsSummaryApiModel? = null,
    @SerializedName("participantData") val participantData: Map<String, ParticipantAccessApiModel>? = null,
    @SerializedName("participants") val participants: List<CheckInsUserModel>? = null,
    @SerializedName("templateId") val templateId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("meetings") val meetings: List<Meeting>? = null,
    @SerializedName("topics") val topics: List<Topic>? = null,
    @SerializedName("recurrence") val recurrence: RecurrenceApi? = null
) {
    // Unlike the Date fields elsewhere, lastSentEmailInviteDateTime is a String, so callers must
    // parse it themselves if they need a time value.
    data class EmailInviteConfigurationApiModel(
        @SerializedName("lastSentEmailInviteBy") val lastSentEmailInviteBy: String? = null,
        @SerializedName("lastSentEmailInviteDateTime") val lastSentEmailInviteDateTime: String? = null,
        @SerializedName("location") val location: String? = null,
        @SerializedName("sendEmailInvitations") val sendEmailInvitations: Boolean? = null,
        @SerializedName("sequence") val sequence: Int? = null
    )
    // Both the next and the past meeting are described by an id plus a Date, and each has a
    // matching day count, all as received from the payload.
    data class MeetingsSummaryApiModel(
        @SerializedName("daysFromLastMeeting") val daysFromLastMeeting: Int? = null,
        @SerializedName("daysToNextMeeting") val daysToNextMeeting: Int? = null,
        @SerializedName("isNextMeetingCreated") val isNextMeetingCreated: Boolean? = null,
        @SerializedName("nextMeetingDate") val nextMeetingDate: Date? = null,
        @SerializedName("nextMeetingId") val nextMeetingId: String? = null,
        @SerializedName("pastMeetingDate") val pastMeetingDate: Date? = null,
        @SerializedName("pastMeetingId") val pastMeetingId: String? = null
    )
    // The value type of participantData; accessGrantedDate is kept as a String rather than a Date.
    data class ParticipantAccessApiModel(
        @SerializedName("access") val access: String? = null,
        @SerializedName("accessGrantedDate") val accessGrantedDate: String? = null
    )

    // Pattern and Range, and RecurrenceApi itself, declare no defaults, so none of these classes
    // has a no-argument constructor; Gson still creates them without one and leaves absent fields
    // null.
    data class RecurrenceApi(
        @SerializedName("pattern") val pattern: Pattern?,
        @SerializedName("range") val range: Range?
    ) {
        /**
         * Every member is nullable, so a payload may set any subset of these fields and the rest
         * stay null.
         */
        data class Pattern(
            @SerializedName("dayOfMonth") val dayOfMonth: Int?,
            @SerializedName("daysOfWeek") val daysOfWeek: List<String>?,
            @SerializedName("index") val index: String?,
            @SerializedName("interval") val interval: Int?,
            @SerializedName("type") val type: String?
        )

        /**
         * The first meeting's start and end and the recurrence end are Date values, while
         * timeZoneId is an Int taken as received.
         */
        data class Range(
            @SerializedName("firstMeetingEndDateTime") val firstMeetingEndDateTime: java.util.Date?,
            @SerializedName("firstMeetingStartDateTime") val firstMeetingStartDateTime: java.util.Date?,
            @SerializedName("meetingTimesIncluded") val meetingTimesIncluded: Boolean?,
            @SerializedName("numberOfOccurrences") val numberOfOccurrences: Int?,
            @SerializedName("recurrenceEndDateTime") val recurrenceEndDateTime: java.util.Date?,
            @SerializedName("timeZoneId") val timeZoneId: Int?,
            @SerializedName("type") val type: String?
        )
    }
}
