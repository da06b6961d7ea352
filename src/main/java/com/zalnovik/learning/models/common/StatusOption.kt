/*
 * Status filter choice with a label resource, a key and an optional image resource.
 */
package com.zalnovik.learning.models.common

import com.zalnovik.learning.models.FilterTrainingStatus

data class StatusOption(
    val imageResourceId: Int?,
    val itemStringResourceId: Int,
    val itemKey: FilterTrainingStatus
)
