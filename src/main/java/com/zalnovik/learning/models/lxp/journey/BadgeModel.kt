/*
 * Holds one badge as Gson parses it from JSON, with each mapped field nullable because the payload
 * may leave it out; one flag is kept only on the client.
 */
package com.zalnovik.learning.models.lxp.journey

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class BadgeModel(
    @SerializedName("title") val title: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("badgeId") val badgeId: Int?,
    @SerializedName("allQuizzesAnswered") val allQuizzesAnswered: Boolean?,
    @SerializedName("canBeAssigned") val canBeAssigned: Boolean?,
    @SerializedName("imageOriginalUrl") val imageOriginalUrl: String?,
    @SerializedName("badgeTemplateId") val badgeTemplateId: Int?,
    @SerializedName("imageSocialAltText") val imageSocialAltText: String?,
    @SerializedName("imageAltText") val imageAltText: String?,
    @Transient
    var isAllQuizPassed: Boolean = false
)
