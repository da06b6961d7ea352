/*
 * Immutable value pairing an integer action, a title and an optional image resource.
 */
package com.zalnovik.learning.models.checkIns

data class MoreArchivedCheckInsOption(
    val action: Int,
    val title: String,
    val imageResourceId: Int?,
)
