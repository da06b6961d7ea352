/*
 * Groups a list of items, each pairing a checklist with its actions.
 */
package com.zalnovik.learning.models.observationChecklist.myChecklist

import com.google.gson.annotations.SerializedName

data class MyChecklistData(
    @SerializedName("items")
    val items: List<MyChecklistItem>
)
