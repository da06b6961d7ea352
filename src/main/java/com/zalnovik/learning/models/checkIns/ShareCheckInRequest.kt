/*
 * Request body with the ids of users to share a check-in with.
 */
package com.zalnovik.learning.models.checkIns

data class ShareCheckInRequest (
    val userIds: List<Long>
)
