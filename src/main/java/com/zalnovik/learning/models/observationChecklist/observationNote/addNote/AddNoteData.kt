/*
 * Gson model of one created note entry: its fields and its action names.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote.addNote

import com.google.gson.annotations.SerializedName

data class AddNoteData(
        @SerializedName ("fields") val fields: Fields,
        val actions : List<String>
)
