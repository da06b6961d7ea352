/*
 * Pairs one observation's JSON "fields" object with its "actions" string list.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class ObservationWrapper(
    @SerializedName("actions")
    val observationActions: List<String>,
    @SerializedName("fields")
    val observation: ObservationResponse
)
