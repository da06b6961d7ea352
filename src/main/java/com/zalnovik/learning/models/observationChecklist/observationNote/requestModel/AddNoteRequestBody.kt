/*
 * Builds the JSON body for adding notes: a list of note records nested under data.record, each
 * with text, a hide-from-employee flag, linked competency ids and an optional attachment.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote.requestModel

import com.google.gson.annotations.SerializedName

data class AddNoteRequestBody(
    @SerializedName("data")
    val data: AddNoteRequestData
) {
    data class AddNoteRequestData(
        @SerializedName("record")
        val addNoteRequestFields: List<AddNoteRequestFields>
    ) {
        data class AddNoteRequestFields(
            @SerializedName("Note")
            val note: String,
            @SerializedName("HideNoteFromEmployee")
            val hideNoteFromEmployee: Boolean,
            @SerializedName("LinkedCompetencies")
            val linkedCompetencies: List<Int>,
            @SerializedName("AttachmentId")
            val attachmentId: Long?
        )
    }
}
