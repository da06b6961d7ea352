/*
 * Pairs a topic menu action with its label and optional icon resource.
 */
package com.zalnovik.learning.models.checkIns

data class TopicsMoreOptions(
    val action: TopicsMoreOptionsActions,
    val title: String,
    val imageResourceId: Int?
)
