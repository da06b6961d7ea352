/*
 * Holds the optional name, photo, position and manager id of a user.
 */
package com.zalnovik.learning.models.skills

data class UserDetailsGQL(
    val firstName: String?,
    val lastName: String?,
    val managerId: Int?,
    val photo: String?,
    val position: String?
)
