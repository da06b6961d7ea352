/*
 * Observation checklist statuses with integer ids. The inline notes show that each past-due
 * variant adds 512 to its base status, so 516 is COMPLETED (4) plus 512.
 */
package com.zalnovik.learning.models.observationChecklist

enum class ObservationChecklistStatusIdEnums(val value: Int) {
    IN_PROGRESS(value = 2),
    IN_PROGRESS_PAST_DUE(value = 514), // 2 + 512
    PENDING_APPROVAL(value = 128),
    PENDING_APPROVAL_COMPLETION_APPROVAL(value = 4096),
    PENDING_COMPLETION_APPROVAL_PAST_DUE(value = 640),// 128 + 512
    COMPLETED(value = 4),
    COMPLETED_PAST_DUE(value = 516), //4 + 512
    DENIED(value = 16384),
    DENIED_PAST_DUE(value = 16896), // 16384 + 512
}
