/*
 * Carries the fields of a topic for a request, each optional and null by default.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName pins the JSON key, so renaming a Kotlin property keeps the wire format.
 */
data class AddTopicRequest(
    @SerializedName("guidance")
    val guidance: String? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("isArchived")
    val isArchived: Boolean? = null,
    @SerializedName("version")
    val version: Int? = null
)
