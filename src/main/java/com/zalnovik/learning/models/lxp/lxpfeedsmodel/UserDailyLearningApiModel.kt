/*
 * Gson model that pairs a state string with a nullable list of cards.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

data class UserDailyLearningApiModel (
        @SerializedName(value= "state") val state:String?,
        @SerializedName(value= "cards") val cards:List<Card>?
        )
