/*
 * Holds a note's id, read from the "noteId" JSON key.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote.addNote

import com.google.gson.annotations.SerializedName

data class Fields(
        @SerializedName("noteId") val noteId: Long
)
