/*
 * Stores one set of attachment limits (size, count and allowed file types) for notes and another
 * for observations, keyed by corpName; the unique index rejects saving a second row with a
 * corpName that already exists.
 */
package com.zalnovik.learning.models.observationChecklist

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique

/**
 * The no-argument constructor below fills every field with zero, empty text or an empty list.
 */
@Entity
data class AttachmentPreferencesEntity(
    @Id
    var id: Long = 0,
    @Unique
    val corpName: String,
    //Note Attachments
    val noteAttachmentSizeLimit: Long,
    val noteAttachmentCountLimit: Int,
    val noteAttachmentSupportedFiles: List<String>,
    //Observations Attachments
    val observationAttachmentSizeLimit: Long,
    val observationAttachmentCountLimit: Int,
    val observationAttachmentSupportedFiles: List<String>
) {
    // No-argument constructor used by ObjectBox
    constructor() : this(0, "", 0, 0, emptyList(), 0, 0, emptyList())
}
