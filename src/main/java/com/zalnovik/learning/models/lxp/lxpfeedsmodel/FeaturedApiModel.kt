/*
 * Gson-mapped wrapper whose "cards" list may be null or absent.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

data class FeaturedApiModel(
    @SerializedName("cards") val cards: List<Card>?
)
