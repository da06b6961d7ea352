/*
 * Wraps the JSON response: a status code, timestamp and total record count, plus a data list of
 * MyChecklistData.
 */
package com.zalnovik.learning.models.observationChecklist.myChecklist

import com.google.gson.annotations.SerializedName

data class MyChecklistApiResponse(
    val status: Long,
    val timeStamp: String,
    val totalRecords: Long,
    @SerializedName("data")
    val data: List<MyChecklistData>
)
