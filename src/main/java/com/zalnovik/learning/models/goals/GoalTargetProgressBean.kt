/*
 * Carries the single JSON "actual" value, kept as a String, not a number.
 */
package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

data class GoalTargetProgressBean(

    @SerializedName("actual")
    val actual: String
)
