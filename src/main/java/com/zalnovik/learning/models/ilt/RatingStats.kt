/*
 * Holds a nullable average score that becomes SessionDetail.averageRating.
 */
package com.zalnovik.learning.models.ilt

data class RatingStats(
    val averageScore: Float?
)
