package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

/**
 * The link that opens a SCORM card's content; null or blank when the card has none.
 */
data class ScormLaunchLinkApiModel(
    @SerializedName("launchLink")
    val launchLink: String? = null
)
