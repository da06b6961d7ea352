package com.zalnovik.learning.models.lxp.journey

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Card
import com.google.gson.annotations.SerializedName

/**
 * Cards of a journey section together with their total count.
 */

data class JourneySectionWrapperBean(

        @SerializedName("cards")
        val cards: List<Card>?,

        @SerializedName("totalCount")
        val totalCount: Int?
)
