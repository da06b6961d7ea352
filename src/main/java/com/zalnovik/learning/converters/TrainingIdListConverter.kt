package com.zalnovik.learning.converters

import com.google.gson.Gson
import com.zalnovik.learning.models.TrainingIdList
import io.objectbox.converter.PropertyConverter

/**
 * Stores an event's list of session ids as JSON in one string column; none is a null column.
 */
class TrainingIdListConverter : PropertyConverter<TrainingIdList?, String?> {

    override fun convertToEntityProperty(databaseValue: String?): TrainingIdList? =
        databaseValue?.let { Gson().fromJson(it, TrainingIdList::class.java) }

    override fun convertToDatabaseValue(entityProperty: TrainingIdList?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
