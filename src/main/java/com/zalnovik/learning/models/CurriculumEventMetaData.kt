package com.zalnovik.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a training was opened from when that matters for its actions: the root curriculum (or
 * event) it belongs to with the registration number, or the LXP card it came from.
 */
@Parcelize
data class CurriculumEventMetaData(
    val rootCurriculumId: String? = null,
    val regNumber: Int? = null,
    val eventId: String? = null,
    /**
     * The training is opened as part of its curriculum rather than on its own.
     */
    val isDataForCurriculum: Boolean = false,
    val cardId: String? = null
) : Parcelable {

    val smartCardId: String?
        get() = cardId
}
