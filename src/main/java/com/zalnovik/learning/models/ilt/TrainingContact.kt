/*
 * Nullable contact fields that the session mapping passes into SessionDetail.
 */
package com.zalnovik.learning.models.ilt

data class TrainingContact(
    val email: String?,
    val encodedEmail: String?,
    val name: String?,
    val phone: String?,
    val userId: Int?
)
