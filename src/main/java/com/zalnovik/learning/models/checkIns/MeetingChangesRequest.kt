/*
 * Groups meeting fields that are all nullable, so any subset can be filled in; meetingDate is a
 * String while start and end are java.util.Date.
 */
package com.zalnovik.learning.models.checkIns

import java.util.Date

data class MeetingChangesRequest(
    val meetingId: String?,
    val version: Int?,
    val status: String?,
    val meetingDate: String?,
    val meetingStartDateTime: Date?,
    val meetingEndDateTime: Date?,
    val timeZoneId: Int?,
    val meetingTimesIncluded: Boolean?,
    val location: String?,
    val sendEmailInvitations: Boolean?,
)
