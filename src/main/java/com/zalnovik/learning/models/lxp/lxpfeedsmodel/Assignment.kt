/*
 * Gson-mapped record of one assignment. Every field is nullable, so a missing JSON key leaves null
 * instead of failing the parse. dueAt is parsed as a Date, while the other timestamps stay raw
 * strings. The assigned content sits in assignable, and the person who assigned it sits in
 * assignor.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Assignment(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("completedAt")
    val completedAt: String?,
    @SerializedName("dueAt")
    val dueAt: Date?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("startedAt")
    val startedAt: String?,
    @SerializedName("assignor")
    val assignor: Assignor?,
    @SerializedName("assignable")
    val assignable: Card?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("assignedDate")
    val assignedDate: String?,
    @SerializedName("isSelfAssigned")
    val isSelfAssigned: Boolean?,
    @SerializedName("assignmentPriority")
    val assignmentPriority: String?
)
