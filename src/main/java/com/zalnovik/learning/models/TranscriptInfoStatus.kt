package com.zalnovik.learning.models

import io.objectbox.converter.PropertyConverter

/**
 * The user's transcript status of a learning object as the LMS numbers it (status id).
 */
enum class TranscriptInfoStatus(val value: Long) {
    None(0),
    Completed(2);

    /**
     * Stores the status by its value; an unknown or missing value reads as None.
     */
    class Converter : PropertyConverter<TranscriptInfoStatus, Long?> {
        override fun convertToEntityProperty(databaseValue: Long?): TranscriptInfoStatus =
            entries.firstOrNull { it.value == databaseValue } ?: None

        override fun convertToDatabaseValue(entityProperty: TranscriptInfoStatus?): Long =
            (entityProperty ?: None).value
    }
}
