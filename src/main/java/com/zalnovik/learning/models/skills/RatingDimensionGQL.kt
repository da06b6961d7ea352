/*
 * Groups one dimension key's nullable total with its list of rating items.
 */
package com.zalnovik.learning.models.skills

data class RatingDimensionGQL(
    val dimensionKey: String?,
    val total: Int?,
    val ratings: List<RatingItemGQL>?
)
