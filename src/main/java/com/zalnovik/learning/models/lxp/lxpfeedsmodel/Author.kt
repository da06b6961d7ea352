package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zalnovik.learning.services.lxp.AuthorDeserializer

/**
 * The author of a card. The API sends it as an object or as a plain name; AuthorDeserializer
 * reads both.
 */
@JsonAdapter(AuthorDeserializer::class)
data class Author(
    @SerializedName("id") val id: Long?,
    @SerializedName("handle") val handle: String?,
    @SerializedName("avatarimages") val avatarImages: AvatarImages?,
    @SerializedName("name") val name: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("profile") val profile: Profile?,
    @SerializedName("isSuspended") val isSuspended: Boolean?,
    @SerializedName("jobTitle") val jobTitle: String?
)
