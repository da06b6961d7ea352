/*
 * Pairs an active check-in action with its label and an optional icon resource.
 */
package com.zalnovik.learning.models.checkIns

data class MoreActiveCheckInsOption(
    val action: MoreActiveCheckInsAction,
    val title: String,
    val imageResourceId: Int?,
)
