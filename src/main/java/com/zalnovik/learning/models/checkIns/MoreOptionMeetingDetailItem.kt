/*
 * Immutable value tying one enum action to a title, optional summary and optional image.
 */
package com.zalnovik.learning.models.checkIns

data class MoreOptionMeetingDetailItem(
    val action: MoreOptionMeetingDetailAction,
    val title: String,
    val summary: String?,
    val imageResourceId: Int?,
)
