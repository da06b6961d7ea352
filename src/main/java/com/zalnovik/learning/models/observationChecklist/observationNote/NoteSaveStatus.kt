/*
 * Lists a note's save and sync states and lets ObjectBox store one as the constant's name string.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

import io.objectbox.converter.PropertyConverter

enum class NoteSaveStatus { NONE, PENDING_SYNC, SYNC_IN_PROGRESS, SYNC_FAILED, COMPLETED_SYNC ;

    class PendingSyncStatusConverter: PropertyConverter<NoteSaveStatus?, String?>{
        /**
         * A null status is written as "NONE", so the column never holds null.
         */
        override fun convertToDatabaseValue(entityProperty: NoteSaveStatus?): String? = entityProperty?.name ?: NONE.name

        override fun convertToEntityProperty(databaseValue: String?): NoteSaveStatus? {
            if (databaseValue == null) return NONE
            // Any stored name that matches no constant reads back as NONE instead of failing.
            return values().firstOrNull { it.name == databaseValue } ?: NONE
        }
    }
}
