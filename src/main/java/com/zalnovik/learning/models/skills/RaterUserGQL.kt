/*
 * Holds a rater's name, photo and position, each field nullable.
 */
package com.zalnovik.learning.models.skills

data class RaterUserGQL(
    val firstName: String?,
    val lastName: String?,
    val photo: String?,
    val position: String?
)
