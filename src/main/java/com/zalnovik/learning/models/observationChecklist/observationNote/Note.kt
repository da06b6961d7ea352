/*
 * Holds one observation note's fields as parsed by Gson, with its author and attachment nested.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

import java.util.Date

data class Note(
    val id: Int,
    val isVisible: Boolean,
    val isVisibleByEmployee: Boolean,
    val date: Date?,
    val text: String,
    val linkedCompetencies: List<Int>,
    val author: Author,
    val attachment: Attachment
)
