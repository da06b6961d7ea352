package com.zalnovik.learning.models

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A training type the transcript can be filtered by, with its label as the LMS words it.
 */
@Entity
data class FilterTrainingType(
    @Id
    var id: Long = 0,
    var label: String? = null,
    var typeId: Long = 0
)
