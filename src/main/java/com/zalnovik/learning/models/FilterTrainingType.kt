package com.zalnovik.learning.models

import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import kotlinx.parcelize.Parcelize

/**
 * A training type the transcript can be filtered by, with its label as the LMS words it.
 */
@Entity
@Parcelize
data class FilterTrainingType(
    @Id
    var id: Long = 0,
    var label: String? = null,
    var typeId: Long = 0
) : Parcelable
