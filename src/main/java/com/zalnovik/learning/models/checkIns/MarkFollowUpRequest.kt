/*
 * Holds a meeting id, topic id, individual flag, content and integer version.
 */
package com.zalnovik.learning.models.checkIns

data class MarkFollowUpRequest(
    val meetingId: String,
    val topicId: String,
    val individual: Boolean,
    val content: String,
    val version: Int
)
