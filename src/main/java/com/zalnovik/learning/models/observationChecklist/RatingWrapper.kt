/*
 * Holds a rating whose data sits under the JSON key fields.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class RatingWrapper(@SerializedName("fields") val rating: RatingResponse)
