/*
 * Mutable holder of new-meeting fields; every property has a default, so an instance can be built
 * bare and filled in later.
 */
package com.zalnovik.learning.models.checkIns

data class NewMeetingRequest(
    var meetingDate: String = "",
    var location: String? = null,
    var meetingStartDateTime: String? = null,
    var meetingEndDateTime: String? = null,
    var meetingTimesIncluded: Boolean? = false,
    var timeZoneId: Int? = null,
    var sendEmailInvitations: Boolean = false
)
