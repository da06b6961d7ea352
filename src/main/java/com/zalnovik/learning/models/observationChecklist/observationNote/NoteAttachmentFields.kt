/*
 * Holds a note attachment's video details; every field is nullable.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

import com.google.gson.annotations.SerializedName

data class NoteAttachmentFields(
    val videoFilePath: String?,
    val videoId: Long?,
    @SerializedName("isMOVFormatAndNotTranscoded")
    val isMovFormatAndNotTranscoded: Boolean?,
    val videoTitle: String?
)
