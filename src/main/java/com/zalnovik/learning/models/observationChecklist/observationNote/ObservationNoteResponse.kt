/*
 * Gson model of a note list reply: status, timestamp, total record count and the "data" list
 * entries.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

import com.google.gson.annotations.SerializedName

data class ObservationNoteResponse(
        val status: Long,
        val timeStamp: String,
        val totalRecords: Long,

        @SerializedName ("data") val noteListData:List<NoteListData>
)
