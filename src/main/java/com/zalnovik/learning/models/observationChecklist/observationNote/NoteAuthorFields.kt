/*
 * Holds a note author's identity and display details; only photoUrl is nullable.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

data class NoteAuthorFields(
    val id: Long,
    val name: String,
    val photoUrl: String?,
    val position: String
)
