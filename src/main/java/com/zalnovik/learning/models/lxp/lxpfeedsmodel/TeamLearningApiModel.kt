/*
 * Wraps a nullable list of cards that Gson reads from "cards".
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

data class TeamLearningApiModel(@SerializedName(value = "cards") val cards:List<Card>?)
