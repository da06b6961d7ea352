package com.zalnovik.learning.converters

import com.zalnovik.learning.models.PlaylistItemsType
import io.objectbox.converter.PropertyConverter

/**
 * Stores a playlist list's type by its type id; an unknown id reads as the playlist's own items.
 */
class PlaylistItemsTypeConverter : PropertyConverter<PlaylistItemsType, Int?> {

    override fun convertToEntityProperty(databaseValue: Int?): PlaylistItemsType =
        PlaylistItemsType.entries.firstOrNull { it.typeId == databaseValue } ?: PlaylistItemsType.PLAYLIST_ITEMS

    override fun convertToDatabaseValue(entityProperty: PlaylistItemsType?): Int =
        (entityProperty ?: PlaylistItemsType.PLAYLIST_ITEMS).typeId
}
