/*
 * Pairs a note author's field values with an untyped list of actions.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

data class Author(
    val fields: NoteAuthorFields,
    val actions: List<Any>
)
