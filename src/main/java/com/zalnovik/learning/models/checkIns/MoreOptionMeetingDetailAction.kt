/*
 * Enumerates five actions, each carrying a fixed integer value from 0 to 4.
 */
package com.zalnovik.learning.models.checkIns

enum class MoreOptionMeetingDetailAction(val value: Int) {
    EDIT_MEETING(0), MARK_COMPLETE(1), REOPEN(2), CANCEL(3), DELETE(4);
}
