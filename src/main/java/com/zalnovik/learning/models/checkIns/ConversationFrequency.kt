/*
 * Lists how often conversations recur, with a converter that stores each value as its string in
 * ObjectBox.
 */
package com.zalnovik.learning.models.checkIns

import io.objectbox.converter.PropertyConverter

enum class ConversationFrequency(val value: String) {
    AsNeeded("AsNeeded"),
    Weekly("Weekly"),
    Biweekly("Biweekly"),
    Monthly("Monthly"),
    Quarterly("Quarterly");

    class ConversationFrequencyConverter : PropertyConverter<ConversationFrequency, String> {
        override fun convertToDatabaseValue(entityProperty: ConversationFrequency): String {
            return entityProperty.value
        }

        /**
         * valueOf matches constant names, which here equal each value; null gives null and an
         * unknown string throws IllegalArgumentException.
         */
        override fun convertToEntityProperty(databaseValue: String?): ConversationFrequency? {
            return databaseValue?.let { ConversationFrequency.valueOf(it) }
        }
    }
}
