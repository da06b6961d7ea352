/*
 * Lists three meeting states and converts each to and from a string for ObjectBox storage.
 */
package com.zalnovik.learning.models.checkIns

import io.objectbox.converter.PropertyConverter

enum class MeetingStatus(val value: String) {
    Open("Open"),
    Canceled("Canceled"),
    Completed("Completed");

    class MeetingStatusConverter : PropertyConverter<MeetingStatus, String> {
        override fun convertToDatabaseValue(entityProperty: MeetingStatus): String =
            entityProperty.value

        /**
         * valueOf matches the constant name rather than value, which coincide here; an unknown
         * string throws IllegalArgumentException.
         */
        override fun convertToEntityProperty(databaseValue: String): MeetingStatus =
            MeetingStatus.valueOf(databaseValue)
    }
}
