package com.zalnovik.learning.models

import io.objectbox.converter.PropertyConverter

/**
 * The kind of a learning object as the LMS numbers it (TrainingTypeId). The constant name is what
 * screens pass on as the "trainingType" argument; the value is what the store keeps.
 */
enum class TrainingType(val value: Long) {
    Unknown(0),
    OnlineContent(1),
    Material(2),
    Video(3),
    Event(4),
    Session(5),
    Curriculum(6),
    OnlineClass(7),
    ExternalContent(8),
    Playlist(9),
    Section(10);

    /**
     * Stores the type by its value; an unknown or missing value reads as Unknown.
     */
    class TrainingTypeConverter : PropertyConverter<TrainingType, Long?> {
        override fun convertToEntityProperty(databaseValue: Long?): TrainingType =
            entries.firstOrNull { it.value == databaseValue } ?: Unknown

        override fun convertToDatabaseValue(entityProperty: TrainingType?): Long =
            (entityProperty ?: Unknown).value
    }

    companion object {
        /**
         * The type named by text such as the LXP card's lmsLoType ("Curriculum", "Event" ...),
         * ignoring case; anything else is Unknown.
         */
        @JvmStatic
        fun fromString(value: String?): TrainingType =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: Unknown
    }
}
