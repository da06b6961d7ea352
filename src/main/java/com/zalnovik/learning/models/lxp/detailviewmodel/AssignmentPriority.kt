/*
 * Maps assignment priority labels to enum constants and back, both for parsing and for an
 * ObjectBox converter that stores each label as text.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import io.objectbox.converter.PropertyConverter

enum class AssignmentPriority(val value:String) {
    MANDATORY("mandatory"),
    OPTIONAL("optional"),
    RECOMMENDED("recommended");

    companion object {
        /**
         * Matching is exact and case-sensitive, so an unknown label such as "Mandatory" falls back
         * to OPTIONAL.
         */
        fun fromLabel(label: String): AssignmentPriority {
            return AssignmentPriority.entries.firstOrNull { it.value == label } ?: OPTIONAL
        }
    }
    class AssignmentPriorityConverter : PropertyConverter<AssignmentPriority, String> {

        override fun convertToDatabaseValue(entityProperty: AssignmentPriority?): String {
            // A null priority is stored as "optional", so reading it back yields OPTIONAL rather
            // than null.
            return (entityProperty ?: OPTIONAL).value
        }

        override fun convertToEntityProperty(databaseValue: String?): AssignmentPriority {
            return AssignmentPriority.entries.firstOrNull { it.value == databaseValue } ?: OPTIONAL
        }
    }
}
