/*
 * Holds one rating object's target user and its per-dimension ratings, both nullable.
 */
package com.zalnovik.learning.models.skills

data class SkillRatingGQL (
    val ratingObjectId: String,
    val targetUser: TargetUserGQL?,
    val dimensions: List<RatingDimensionGQL>?
)
