/*
 * Request body with a personal note's text and an optional version that defaults to zero.
 */
package com.zalnovik.learning.models.checkIns

data class SavePersonalNoteRequest(
    val content: String,
    val version: Int? = 0
)
