/*
 * Numeric sub-type codes for smart cards, with an ObjectBox converter that stores each entry as
 * its Long code and reads unknown or null codes back as None.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import io.objectbox.converter.PropertyConverter

/**
 * Sub-type of a smart card, stored by its numeric value.
 */
enum class SmartCardSubType(private val value: Long) {
    Link(1),
    Text(2),
    Image(3),
    Video(4),
    Audio(5),
    PDF(6),
    PPT(7),
    DOC(8),
    File(9),
    VILT(10),
    Simple(11),
    /**
     * Code 12 has no entry, so a stored 12 reads back as None.
     */
    JOURNEY_WEEKLY(13),
    JOURNEY_PROGRESSIVE(14),
    JOURNEY_SELF_PACED(15),

    None(-1L);

    fun getValue(): Long = this.value

    class SmartCardSubTypeConverter : PropertyConverter<SmartCardSubType, Long> {
        override fun convertToEntityProperty(databaseValue: Long?): SmartCardSubType {
            return SmartCardSubType.entries.find { it.value == databaseValue } ?: SmartCardSubType.None
        }

        override fun convertToDatabaseValue(entityProperty: SmartCardSubType?): Long {
            return (entityProperty ?: None).getValue()
        }
    }
}
