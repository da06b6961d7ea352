/*
 * Stores UserType in ObjectBox as an Int by writing its type value and reading integers back
 * through a fixed table.
 */
package com.zalnovik.learning.models.checkIns

import io.objectbox.converter.PropertyConverter

class UserTypeConverter: PropertyConverter<UserType, Int> {
    override fun convertToDatabaseValue(entityProperty: UserType): Int {
        return entityProperty.type
    }

    override fun convertToEntityProperty(databaseValue: Int): UserType {
        // Unmatched values, such as 7, fall back to UNKNOWN instead of throwing.
        return when (databaseValue) {
            0 -> UserType.UNKNOWN
            1 -> UserType.RECENT_CHECKINS_USER
            2 -> UserType.CONVERSATION_USER
            3 -> UserType.TEAM_MEMBER_USER
            else -> UserType.UNKNOWN
        }
    }
}
