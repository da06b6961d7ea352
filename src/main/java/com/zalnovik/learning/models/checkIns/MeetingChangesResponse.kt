/*
 * Pairs a Meeting entity with an integer latestVersion in one value.
 */
package com.zalnovik.learning.models.checkIns

data class MeetingChangesResponse(
    val entity: Meeting,
    val latestVersion: Int
)
