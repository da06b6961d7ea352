/*
 * Describes one action a card supports and lets ObjectBox store a whole list of them as a single
 * JSON string. Per-field converters map the action enums to longs and the file stack to a string,
 * while Gson skips the transient media field when writing the list.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

/**
 * Defaults allow a no-argument build: None action, NONE type, no URL or files, and inline launch
 * on.
 */
data class CardSupportedAction(
        @Convert(converter = CardAction.CardActionConverter::class, dbType = Long::class)
        val cardAction: CardAction = CardAction.None,
        @Convert(converter = CardActionType.CardActionTypeConverter::class, dbType = Long::class)
        val cardActionType: CardActionType? = CardActionType.NONE,
        val url: String? = null,
        val fileName: String? = null,
        @Convert(converter = FileStack.FileStackListConverter::class, dbType = String::class)
        val fileStack: List<FileStack>? = null,
        val inlineLaunch: Boolean = true,
        @Transient
        val media: Media? = null

) {

    /**
     * A [PropertyConverter] that stores a list of [CardSupportedAction] as a JSON string.
     */
    class CardSupportedActionListConverter : PropertyConverter<List<CardSupportedAction>?, String?> {
        /**
         * A null column reads back as an empty list; otherwise the anonymous TypeToken keeps the
         * element type so Gson builds CardSupportedAction objects, not maps.
         */
        override fun convertToEntityProperty(databaseValue: String?): List<CardSupportedAction> {
            return if (databaseValue == null) emptyList() else Gson().fromJson(databaseValue, object : TypeToken<List<CardSupportedAction>>() {}.type)
        }

        override fun convertToDatabaseValue(entityProperty: List<CardSupportedAction>?): String {
            return Gson().toJson(entityProperty)
        }
    }
}
