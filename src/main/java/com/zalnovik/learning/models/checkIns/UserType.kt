/*
 * Categories of user, each with a fixed integer type code.
 */
package com.zalnovik.learning.models.checkIns

enum class UserType(val type: Int) {
    UNKNOWN(0),
    RECENT_CHECKINS_USER(1),
    CONVERSATION_USER(2),
    TEAM_MEMBER_USER(3)
}
