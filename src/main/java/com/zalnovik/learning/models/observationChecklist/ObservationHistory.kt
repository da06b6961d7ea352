/*
 * Holds one observation's history entries, read from the JSON "items" array.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class ObservationHistory(@SerializedName("items") val items: List<ObservationHistoryItem>) {}
