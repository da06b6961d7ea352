/*
 * Builds the JSON body for changing which competencies a note links to: a list of records under
 * data.record, each giving competency ids to add and ids to remove.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote.requestModel

import com.google.gson.annotations.SerializedName

data class UpdateLinkedCompetencyRequestBody(
    @SerializedName("data")
    val data: UpdateLinkedCompetencyRequestData,
) {
    data class UpdateLinkedCompetencyRequestData(
        @SerializedName("record")
        val updateNoteRequestFields: List<EditLinkedCompetencyRequestBody>,
    ) {
        /**
         * An empty list is still sent, as [], rather than being omitted.
         */
        data class EditLinkedCompetencyRequestBody(
            @SerializedName("AddedCompetencyIds")
            val addedCompetencyIds: List<Int>,
            @SerializedName("RemovedCompetencyIds")
            val removedCompetencyIds: List<Int>
        )
    }
}
