/*
 * Holds the structure items read from the JSON key structuredItems, although the Kotlin property
 * is named channels, together with a total count.
 */
package com.zalnovik.learning.models.lxp.channels

import com.google.gson.annotations.SerializedName

data class LxpStructureItemListWrapper(
    @SerializedName(value = "structuredItems")
    var channels: List<LxpStructureItemWrapper>? = null,
    var total: Int = 0
)
