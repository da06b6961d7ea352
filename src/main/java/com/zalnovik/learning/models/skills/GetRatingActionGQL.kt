/*
 * One rating action template: id, title, optional description and prompt.
 */
package com.zalnovik.learning.models.skills

data class GetRatingActionGQL(
    val templateId: String,
    val title: String,
    val description: String?,
    val prompt: String
)
