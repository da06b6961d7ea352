/*
 * One rating level, read from inside RatingWrapper, with every field declared non-nullable.
 */
package com.zalnovik.learning.models.observationChecklist

data class RatingResponse(
    val description: String,
    val display: String,
    val id: Int,
    val rating: Int,
    val title: String
)
