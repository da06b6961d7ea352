package com.zalnovik.learning.converters

import com.google.gson.Gson
import com.zalnovik.learning.models.CurriculumEventMetaData
import io.objectbox.converter.PropertyConverter

/**
 * Stores a curriculum's event metadata as JSON in one string column; none is a null column.
 */
class CurriculumMetaDataConverter : PropertyConverter<CurriculumEventMetaData?, String?> {

    override fun convertToEntityProperty(databaseValue: String?): CurriculumEventMetaData? =
        databaseValue?.let { Gson().fromJson(it, CurriculumEventMetaData::class.java) }

    override fun convertToDatabaseValue(entityProperty: CurriculumEventMetaData?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
