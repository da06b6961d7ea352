/*
 * Gson-mapped response wrapper holding an assignment list, a custom date string and a count, each
 * possibly null.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

data class AssignmentApiModel(
    @SerializedName("assignments")
    val assignments: List<Assignment>?,
    @SerializedName("customDate")
    val customDate: String?,
    @SerializedName("assignmentCount")
    val assignmentCount: Int?
)
