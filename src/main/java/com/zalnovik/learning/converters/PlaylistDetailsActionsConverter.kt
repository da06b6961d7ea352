package com.zalnovik.learning.converters

import com.google.gson.Gson
import com.zalnovik.learning.models.PlaylistDetailsActions
import io.objectbox.converter.PropertyConverter

/** Stores a playlist's actions as one JSON string; a missing column reads as no actions. */
class PlaylistDetailsActionsConverter : PropertyConverter<PlaylistDetailsActions, String?> {

    override fun convertToEntityProperty(databaseValue: String?): PlaylistDetailsActions =
        databaseValue?.let { Gson().fromJson(it, PlaylistDetailsActions::class.java) } ?: PlaylistDetailsActions()

    override fun convertToDatabaseValue(entityProperty: PlaylistDetailsActions?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
