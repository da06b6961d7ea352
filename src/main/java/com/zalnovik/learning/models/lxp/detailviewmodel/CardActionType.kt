/*
 * Names how a card action is carried out and converts it to and from a Long for ObjectBox.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import io.objectbox.converter.PropertyConverter

enum class CardActionType(val value:Long) {
    Downloadable(1),
    UrlLaunch(2),
    EventLaunch(3),
    NONE(-1);

    class CardActionTypeConverter : PropertyConverter<CardActionType, Long> {
        override fun convertToDatabaseValue(entityProperty: CardActionType?): Long {
            return ( entityProperty ?: NONE).value
        }
        override fun convertToEntityProperty(databaseValue: Long?): CardActionType {
            // A null or unknown stored code, such as 0, reads back as NONE, and a null value is
            // written as -1.
            return entries.firstOrNull { it.value == databaseValue } ?: NONE
        }
    }
}
