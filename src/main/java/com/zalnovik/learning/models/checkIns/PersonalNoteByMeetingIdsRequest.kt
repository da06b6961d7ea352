/*
 * Wraps a list of meeting id strings in one request object.
 */
package com.zalnovik.learning.models.checkIns

data class PersonalNoteByMeetingIdsRequest(
        val meetingIds : List<String>
)
