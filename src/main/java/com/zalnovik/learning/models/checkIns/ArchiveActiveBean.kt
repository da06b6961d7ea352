/*
 * Holds one required archived flag; unlike AddTopicRequest it cannot be null.
 */
package com.zalnovik.learning.models.checkIns

data class ArchiveActiveBean(
    val isArchived: Boolean
)
