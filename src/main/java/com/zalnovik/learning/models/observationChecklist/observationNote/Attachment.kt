/*
 * Pairs a note attachment's field values with an untyped list of actions.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

data class Attachment(
    val fields: NoteAttachmentFields,
    val actions: List<Any>
)
