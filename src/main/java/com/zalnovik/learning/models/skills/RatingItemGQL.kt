/*
 * Describes one rating: who gave it, when, its score and range, relation type and comment, all
 * nullable.
 */
package com.zalnovik.learning.models.skills

data class RatingItemGQL(
    val raterUserId: Int?,
    val raterUser: RaterUserGQL?,
    val ratingDate: String?,
    val score: Int?,
    val scoreDisplay: String?,
    val rangeMin: Int?,
    val rangeMax: Int?,
    val scorePercentage: Int?,
    val relationType: String?,
    val comment: String?,
    val ratingDimensionString: String?
)
