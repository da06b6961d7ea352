/*
 * Pairs one checklist, read from the JSON "fields" key, with the action strings read from
 * "actions".
 */
package com.zalnovik.learning.models.observationChecklist.myChecklist

import com.google.gson.annotations.SerializedName

data class MyChecklistItem(
    @SerializedName("fields")
    val myChecklist: MyChecklist,
    @SerializedName("actions")
    val actions: List<String>
)
