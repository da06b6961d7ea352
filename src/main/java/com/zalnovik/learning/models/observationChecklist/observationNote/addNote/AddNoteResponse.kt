/*
 * Gson model of the add-note reply, with its created record count and "data" entries.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote.addNote

import com.google.gson.annotations.SerializedName

data class AddNoteResponse(
        val status: Long,
        val timeStamp: String,
        val createdRecords: Long,

        @SerializedName ("data") val addNoteData:List<AddNoteData>
)
