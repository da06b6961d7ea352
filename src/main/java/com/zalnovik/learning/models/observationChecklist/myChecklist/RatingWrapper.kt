/*
 * Gson maps the JSON object found under "fields" onto the wrapped RatingResponse.
 */
package com.zalnovik.learning.models.observationChecklist.myChecklist

import com.google.gson.annotations.SerializedName

data class RatingWrapper(
    @SerializedName("fields")
    val ratingWrapper: RatingResponse
)
