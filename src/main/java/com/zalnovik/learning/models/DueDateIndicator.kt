package com.zalnovik.learning.models

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * How close a due date is, for its colour on training cards: past due (before now), due soon (within
 * [DUE_SOON_DAYS] days from now) or not due yet; no due date is [NONE].
 */
enum class DueDateIndicator {
    PAST_DUE,
    DUE_SOON,
    NOT_DUE,
    NONE;

    companion object {
        const val DUE_SOON_DAYS = 7L

        @JvmStatic
        fun get(dueDate: Date?): DueDateIndicator {
            if (dueDate == null) return NONE
            val now = System.currentTimeMillis()
            return when {
                dueDate.time < now -> PAST_DUE
                dueDate.time <= now + TimeUnit.DAYS.toMillis(DUE_SOON_DAYS) -> DUE_SOON
                else -> NOT_DUE
            }
        }
    }
}
