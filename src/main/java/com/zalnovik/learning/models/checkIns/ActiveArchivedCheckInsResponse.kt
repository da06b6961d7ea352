/*
 * Wraps a status string with one conversation model as a response body.
 */
package com.zalnovik.learning.models.checkIns

data class ActiveArchivedCheckInsResponse(
    val status: String,
    val data: ConversationApiModel
)
