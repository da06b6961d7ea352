/*
 * Plain data holder for one rating, with a numeric id and rating plus title, description and
 * display text.
 */
package com.zalnovik.learning.models.observationChecklist.myChecklist

data class RatingResponse(
    val id: Int,
    val title: String,
    val description: String,
    val rating: Int,
    val display: String,
)
