/*
 * Gson-mapped pathway completion progress; every field is nullable, and the JSON key userBadge
 * fills completionBadge.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

data class PathwayCompletion(
  @field:SerializedName("pathwayId") val pathwayId: String?,
  @field:SerializedName("completedPercentage") val completedPercentage: Int?,
  @field:SerializedName("state") val state: String?,
  @field:SerializedName("userBadge") val completionBadge: CompletionBadge?
)
