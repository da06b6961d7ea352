/*
 * Gson model of one list entry; its "items" JSON key holds the note items.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

import com.google.gson.annotations.SerializedName

data class NoteListData(
        @SerializedName ("items") val noteItems: List<NoteItems>
)
