/*
 * Item whose observeePerson Gson reads from the JSON key "fields".
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("fields") val observeePerson: ObserveePersonResponse,
)
