/*
 * Kinds of smart card collection, each with a fixed Int typeId that the nested ObjectBox converter
 * stores; from maps ids back, falling back to UNKNOWN.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.smartCard

import io.objectbox.converter.PropertyConverter

enum class SmartCardCollectionType(
    val typeId: Int,
    val canBeFetchedFromNetwork: Boolean = true
) {

    MY_LEARNINGS(1),
    DOWNLOADED(-15, canBeFetchedFromNetwork = false),
    UNKNOWN(-1, canBeFetchedFromNetwork = false);

    companion object {

        fun from(typeId: Int): SmartCardCollectionType {
            // Ids with no match yield UNKNOWN: from(7) gives UNKNOWN, from(-15) gives DOWNLOADED.
            return SmartCardCollectionType.entries.firstOrNull { it.typeId == typeId } ?: UNKNOWN
        }
    }

    class SmartCardCollectionTypeConverter : PropertyConverter<SmartCardCollectionType?, Int> {

        override fun convertToDatabaseValue(entityProperty: SmartCardCollectionType?): Int {
            // A null property is stored as -1, UNKNOWN's id.
            return (entityProperty ?: UNKNOWN).typeId
        }

        override fun convertToEntityProperty(databaseValue: Int): SmartCardCollectionType {
            return from(databaseValue)
        }
    }
}
