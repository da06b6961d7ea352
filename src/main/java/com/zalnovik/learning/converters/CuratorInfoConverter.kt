package com.zalnovik.learning.converters

import com.google.gson.Gson
import com.zalnovik.learning.models.CuratorInfo
import io.objectbox.converter.PropertyConverter

/** Stores a playlist's curator as one JSON string; null stays null. */
class CuratorInfoConverter : PropertyConverter<CuratorInfo?, String?> {

    override fun convertToEntityProperty(databaseValue: String?): CuratorInfo? =
        databaseValue?.let { Gson().fromJson(it, CuratorInfo::class.java) }

    override fun convertToDatabaseValue(entityProperty: CuratorInfo?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
