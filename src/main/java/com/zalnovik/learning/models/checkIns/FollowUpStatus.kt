package com.zalnovik.learning.models.checkIns

/**
 * The due-date group a follow-up falls in: past its due date, due from now on, or without a due date.
 * NONE selects no group (all follow-ups). Passed between screens in the "statusType" argument.
 */
enum class FollowUpStatus {
    NONE,
    PAST_DUE,
    DUE_SOON,
    DUE_LATER
}
