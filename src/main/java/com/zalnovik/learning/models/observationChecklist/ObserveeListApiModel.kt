/*
 * Has no SerializedName annotations, so JSON keys must match the property names exactly.
 */
package com.zalnovik.learning.models.observationChecklist

data class ObserveeListApiModel(
    val `data`: List<Data>,
    val status: Int,
    val timeStamp: String,
    val totalRecords: Int
)
