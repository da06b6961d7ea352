/*
 * Immutable pair of optional access and grant-date strings, both defaulting to null.
 */
package com.zalnovik.learning.models.checkIns

data class ParticipantAccess(
    val access: String? = null,
    val accessGrantedDate: String? = null
)
